/*
 * Draws one numbered cell per exam question for a switch dialog, with two looks only. State 0 gets
 * a gray outline, and any other state gets a filled gray background, so right and wrong answers
 * look the same. convert passes each holder's adapter position to setItemValues for the label.
 */
package com.xj.english_levelb.ui.main.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xj.english_levelb.R;
import com.xj.english_levelb.bean.QuestionInfoList;

import java.util.List;

public class SwitchExamAdapter extends BaseQuickAdapter<QuestionInfoList, BaseViewHolder> {
    /**
     * The layout is always item_dialog_exam; position records the current question index passed by
     * the caller.
     */
    public SwitchExamAdapter(int layoutResId, @Nullable List<QuestionInfoList> datas, Activity activity,int position) {
        super(R.layout.item_dialog_exam, datas);
        this.activity = activity;
        this.position = position;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, QuestionInfoList bean) {
        int position = getPosition(baseViewHolder);
        setItemValues(baseViewHolder, bean, position);
    }

    private Activity activity;
    private int position;
    private void setItemValues(BaseViewHolder holder, final QuestionInfoList questionInfoList, int position) {
        TextView number = holder.getView(R.id.tv_item_dialog_question_number);
        // One-based label: adapter position 4 shows "5".
        number.setText((position+1)+"");
        // Any nonzero state, not only 1 or 2, counts as answered here.
        if(questionInfoList.getQuestionLocationState() == 0){//未做
            number.setTextColor(Color.parseColor("#666666"));
            number.setBackgroundResource(R.drawable.conor__gray_10_line);
        }else{
            number.setTextColor(Color.parseColor("#666666"));
            number.setBackgroundResource(R.drawable.conor_gray_10_e2e2e2);
        }
    }

    protected int getPosition(RecyclerView.ViewHolder holder) {
        return holder.getAdapterPosition();
    }

}

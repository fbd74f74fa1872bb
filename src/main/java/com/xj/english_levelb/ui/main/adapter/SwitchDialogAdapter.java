/*
 * Draws one numbered cell per question for a question-switch dialog. Each cell is colored as the
 * current question or by its answered state. The current index is fixed at construction. convert
 * passes each holder's adapter position to setItemValues, which compares it with that index before
 * looking at the question's state.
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
import com.xj.english_levelb.bean.OfficeDataBean;

import java.util.List;

public class SwitchDialogAdapter extends BaseQuickAdapter<OfficeDataBean, BaseViewHolder> {
    /**
     * position is the zero-based index of the current question; the layout is always
     * item_dialog_question.
     */
    public SwitchDialogAdapter(int layoutResId, @Nullable List<OfficeDataBean> datas, Activity activity,int position) {
        super(R.layout.item_dialog_question, datas);
        this.activity = activity;
        this.position = position;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OfficeDataBean bean) {
        int position = getPosition(baseViewHolder);
        setItemValues(baseViewHolder, bean, position);
    }

    private Activity activity;
    private int position;
    private void setItemValues(BaseViewHolder holder, final OfficeDataBean dataBean, int position) {
        TextView number = holder.getView(R.id.tv_item_dialog_question_number);
        // Labels are one-based: adapter position 0 shows "1".
        number.setText((position+1)+"");
        // The current-question style takes precedence, so the current cell is never shown as right
        // or wrong.
        if(position == this.position){//当前题
            number.setTextColor(Color.parseColor("#666666"));
            number.setBackgroundResource(R.drawable.conor_baclk_10_1);//黑色
        }else {
            // Only states 0, 1 and 2 are styled; any other value leaves the text color and
            // background as they were.
            if(dataBean.getQuestionLocationState() == 0){//未做
                number.setTextColor(Color.parseColor("#666666"));
                number.setBackgroundResource(R.drawable.conor__gray_10_line);
            }else if(dataBean.getQuestionLocationState() == 1){//做对
                number.setTextColor(Color.WHITE);
                number.setBackgroundResource(R.drawable.conor_green_10_1);
            }else if(dataBean.getQuestionLocationState() == 2){//做错
                number.setTextColor(Color.WHITE);
                number.setBackgroundResource(R.drawable.conor_red_10);
            }
        }
    }

    protected int getPosition(RecyclerView.ViewHolder holder) {
        return holder.getAdapterPosition();
    }

}

/*
 * Lists the user's collected questions and lets each be removed. initView builds the adapter over
 * the shared list and calls load(); list replies go through setList, and a delete reply calls
 * load() again so the rows reflect the server. ErrorActivity replaces title, load and delete and
 * feeds its own replies into the same setList.
 */
package com.xj.english_levelb.ui.main.activity.exam;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xj.english_levelb.R;
import com.xj.english_levelb.bean.BaseDataListBean;
import com.xj.english_levelb.bean.BaseWordListBean;
import com.xj.english_levelb.bean.OfficeDataBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Collected questions, each row with a delete control; the list is reloaded after a delete.
 * ErrorActivity reuses this screen for the error set by overriding title(), load() and delete().
 */
public class CollectActivity extends ExamBaseActivity {

    /**
     * The adapter holds this very list, so it must be changed in place, never reassigned.
     */
    protected final List<OfficeDataBean> list = new ArrayList<>();
    protected BaseQuickAdapter<OfficeDataBean, BaseViewHolder> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect;
    }

    @Override
    public void initView() {
        TextView tvTitle = findViewById(R.id.tv_collect_title);
        tvTitle.setText(title());
        RecyclerView rv = findViewById(R.id.rv_collect);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<OfficeDataBean, BaseViewHolder>(R.layout.item_collect, list) {
            @Override
            protected void convert(BaseViewHolder helper, OfficeDataBean item) {
                TextView content = helper.getView(R.id.tv_item_collect_content);
                content.setText(item.getQuestionContent());
                // The listener is set on every bind, so a recycled row always deletes the item it
                // currently shows.
                helper.getView(R.id.tv_item_collect_delete).setOnClickListener(v -> delete(item.getQuestionId()));
            }
        };
        rv.setAdapter(adapter);
        load();
    }

    protected int title() {
        return R.string.exam_collect_title;
    }

    protected void load() {
        mPresenter.getCollectListInfo(params());
    }

    protected void delete(String questionId) {
        HashMap<String, Object> map = params();
        map.put("questionId", questionId);
        mPresenter.getDelCollectRecordInfo(map);
    }

    protected void setList(BaseWordListBean bean) {
        list.clear();
        // The list is cleared and refilled from each reply; an empty reply leaves no rows.
        list.addAll(bean.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void returnCollectListInfo(BaseWordListBean baseListBeanData) {
        setList(baseListBeanData);
    }

    @Override
    public void returnDelCollectRecordInfo(BaseDataListBean baseDataListBean) {
        // Nothing is removed locally; the row goes away only when the reloaded list arrives.
        load();
    }
}

/*
 * Lists the question banks from the practice request and opens AnswerDetailsActivity for the
 * tapped one. The bank's repo id goes in the "repoId" extra, which that screen reads for all its
 * bank requests.
 */
package com.xj.english_levelb.ui.main.activity.exam;

import android.content.Intent;
import android.widget.ListView;

import com.xj.english_levelb.R;
import com.xj.english_levelb.bean.BaseWordListBean;
import com.xj.english_levelb.bean.OfficeDataBean;
import com.xj.english_levelb.ui.main.adapter.TagAdapter;

/**
 * Practice chooser: lists the question banks as "name(count)"; a tap opens the bank's questions.
 */
public class PracticeSwitchActivity extends ExamBaseActivity {

    private TagAdapter<OfficeDataBean> tagAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_practice_switch;
    }

    @Override
    public void initView() {
        ListView lvBank = findViewById(R.id.lv_practice_switch);
        tagAdapter = new TagAdapter<>(this);
        lvBank.setAdapter(tagAdapter);
        lvBank.setOnItemClickListener((parent, view, position, id) -> {
            // The adapter's items are the beans from the reply, so the position maps straight to a
            // bank.
            OfficeDataBean bank = (OfficeDataBean) tagAdapter.getItem(position);
            Intent it = new Intent(this, AnswerDetailsActivity.class);
            it.putExtra("repoId", bank.getRepoId());
            startActivity(it);
        });
        mPresenter.getPracticeListInfo(params());
    }

    @Override
    public void returnPracticeListInfo(BaseWordListBean baseListBeanData) {
        // Each reply replaces the adapter's contents.
        tagAdapter.clearAndAddAll(baseListBeanData.getData());
    }
}

/*
 * Fills four independent views from four requests sent together in initView. Each reply writes
 * only its own view, so they may arrive in any order.
 */
package com.xj.english_levelb.ui.main.activity.exam;

import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.xj.english_levelb.R;
import com.xj.english_levelb.bean.BaseDataListBean;
import com.xj.english_levelb.bean.BaseWordListBean;
import com.xj.english_levelb.bean.OfficeDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Ranking: the list of best scores, the user's own place, the one just above it and the user's
 * activity counts.
 */
public class RankActivity extends ExamBaseActivity {

    private ListView lvRank;
    private TextView tvMine;
    private TextView tvUp;
    private TextView tvActive;

    @Override
    public int getLayoutId() {
        return R.layout.activity_rank;
    }

    @Override
    public void initView() {
        lvRank = findViewById(R.id.lv_rank);
        tvMine = findViewById(R.id.tv_rank_mine);
        tvUp = findViewById(R.id.tv_rank_up);
        tvActive = findViewById(R.id.tv_rank_active);
        // Each request gets its own params() map.
        mPresenter.getRankListInfo(params());
        mPresenter.getThisRank(params());
        mPresenter.getUpRank(params());
        mPresenter.getActiveInfo(params());
    }

    @Override
    public void returnRankListInfo(BaseWordListBean baseListBeanData) {
        List<String> rows = new ArrayList<>();
        for (OfficeDataBean row : baseListBeanData.getData()) {
            // One text row per entry in the server's order. For example, rank 3, a user name and
            // score 90 give "3. name 90".
            rows.add(row.getRank() + ". " + row.getUserName() + " " + row.getScore());
        }
        lvRank.setAdapter(new ArrayAdapter<>(this, R.layout.item_exam_text, rows));
    }

    @Override
    public void returnThisRank(BaseDataListBean baseListBeanData) {
        OfficeDataBean d = baseListBeanData.getData();
        // A rank of 0 means no ranking yet, so the placeholder text replaces rank and score.
        if (d.getRank() == 0) {
            tvMine.setText("我的排名：暂无");
        } else {
            tvMine.setText("我的排名：" + d.getRank() + "  最高分：" + d.getScore());
        }
    }

    @Override
    public void returnUpRank(BaseDataListBean baseListBeanData) {
        OfficeDataBean d = baseListBeanData.getData();
        // The same rule for the place above: rank 0 means there is none to show.
        if (d.getRank() == 0) {
            tvUp.setText("上一名：无");
        } else {
            tvUp.setText("上一名：" + d.getRank() + " " + d.getUserName() + " " + d.getScore());
        }
    }

    @Override
    public void returnActiveInfo(BaseDataListBean baseListBeanData) {
        OfficeDataBean d = baseListBeanData.getData();
        // The done, right and exam counts are shown as sent; no ratio is worked out here.
        tvActive.setText("已答题：" + d.getDoneAmount() + "  正确：" + d.getRightAmount() + "  考试：" + d.getExamCount());
    }
}

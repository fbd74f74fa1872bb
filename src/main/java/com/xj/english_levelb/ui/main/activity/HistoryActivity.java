/*
 * Lists the saved history records. initView reads every HistoryBean row through the application's
 * DaoSession and hides the empty-state text when at least one row exists. It then gives the list
 * to HistoryRecyclerAdapter in a vertical RecyclerView.
 */
package com.xj.english_levelb.ui.main.activity;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jaydenxiao.common.base.BaseActivity;
import com.xj.english_levelb.R;
import com.xj.english_levelb.bean.HistoryBean;
import com.xj.english_levelb.global.MyApplication;
import com.xj.english_levelb.ui.main.adapter.HistoryRecyclerAdapter;
import com.xj.english_levelb.utils.StatusBarUtil;

import java.util.List;

public class HistoryActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_history;
    }

    @Override
    public void initPresenter() {

    }

    @BindView(R.id.rv_xxtj)
    RecyclerView rv_history;


    @BindView(R.id.history_null)
    TextView history_null;

    @Override
    public void initView() {
        // The status bar mode is only set on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        }
        // Loads all rows at once on the calling thread, with no paging.
        List<HistoryBean> historyBeans = ((MyApplication) getApplication()).getDaoSession().loadAll(HistoryBean.class);
        // With zero rows, the empty-state view keeps whatever visibility the layout gives it. The
        // adapter is still set, with the empty list.
        if (historyBeans.size() != 0) {
            history_null.setVisibility(View.GONE);
        }
        rv_history.setAdapter(new HistoryRecyclerAdapter(this, historyBeans));
        // Vertical and not reversed, so items appear in the order loadAll returned them.
        rv_history.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    public void xxtj_back(View view) {
        onBackPressed();
    }

}

/*
 * Shared base of the exam screens. It binds the exam presenter, builds request maps, draws option
 * rows and the answer-card dialog, and shows presenter errors as toasts. Subclasses supply a
 * layout and initView, then override only the result callbacks for the requests they send, so any
 * reply a screen doesn't handle is dropped.
 */
package com.xj.english_levelb.ui.main.activity.exam;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.xj.english_levelb.R;
import com.xj.english_levelb.bean.BaseDataListBean;
import com.xj.english_levelb.bean.BaseWordListBean;
import com.xj.english_levelb.global.AppConstant;
import com.xj.english_levelb.ui.main.contract.ExamContract;
import com.xj.english_levelb.ui.main.model.ExamModel;
import com.xj.english_levelb.ui.main.presenter.ExamPresenter;

import java.util.HashMap;

/**
 * Common base of the exam screens: every ExamContract.View callback is empty here, each screen
 * overrides only the ones it uses. Also holds the small helpers the screens share.
 */
public abstract class ExamBaseActivity extends BaseActivity<ExamPresenter, ExamModel> implements ExamContract.View {
    /** Dark text colour of the option rows. */
    protected static final int TEXT = Color.parseColor("#333333");

    @Override
    public void initPresenter() {
        // Hands this screen and the model to the presenter so results come back through the
        // callbacks below or their overrides.
        mPresenter.setVM(this, mModel);
    }

    /** A request map with the app code and the current token. */
    protected HashMap<String, Object> params() {
        // A fresh map on each call, so a caller can add its own keys without touching other
        // requests.
        HashMap<String, Object> map = new HashMap<>();
        map.put("appCode", AppConstant.APP_CODE);
        // The token is read on each call, so a request built later picks up a changed token.
        map.put("app_sso_token", SPUtils.getSharedStringData(this, "app_sso_token"));
        return map;
    }

    /** The option letter of an option position: 0 -> "A", 1 -> "B", ... */
    protected static String letter(int position) {
        // Example: position 2 gives 'A' + 2 = 'C'. Letters run A to Z only for positions 0 to 25.
        return String.valueOf((char) ('A' + position));
    }

    /** Adds one option row (a clickable TextView) to the box and returns it. */
    protected TextView addOption(LinearLayout box, String text, int color) {
        TextView tv = new TextView(this);
        tv.setText(text);
        // The size is in scale-independent pixels, while the padding of 24 is in raw pixels.
        tv.setTextSize(16);
        tv.setTextColor(color);
        tv.setPadding(0, 24, 0, 24);
        // The row is full width, so the whole row is the tap area, not just the text.
        box.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return tv;
    }

    /** Shows the answer card dialog with the given grid adapter; the caller sets the item click. */
    protected Dialog showCard(BaseQuickAdapter<?, ?> adapter) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_answer_card);
        RecyclerView rv = dialog.findViewById(R.id.rv_dialog_answer_card);
        // Five cells per row, so 12 questions fill rows of 5, 5 and 2.
        rv.setLayoutManager(new GridLayoutManager(this, 5));
        rv.setAdapter(adapter);
        dialog.show();
        // The width is set on the shown window so the card spans the screen. The dialog is
        // returned so the caller's item click can dismiss it.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /** android:onClick of every "返回" control. */
    public void back(View view) {
        onBackPressed();
    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {
        // Errors are only toasted; no screen state is reset.
        ToastUitl.showShort(msg);
    }

    @Override
    public void returnQuestionHomeTopInfo(BaseDataListBean baseDataListBean) {
    }

    @Override
    public void returnHomeQuestionUserListInfo(BaseWordListBean baseWordListBean) {
    }

    @Override
    public void returnHomeQuestionListInfo(BaseWordListBean baseListBeanData) {
    }

    @Override
    public void returnExamListInfo(BaseWordListBean baseWordListBean) {
    }

    @Override
    public void returnSimulateExamListInfo(BaseWordListBean baseListBeanData) {
    }

    @Override
    public void returnSubjectListInfo(BaseWordListBean baseListBeanData) {
    }

    @Override
    public void returnPracticeListInfo(BaseWordListBean baseListBeanData) {
    }

    @Override
    public void returnUpRank(BaseDataListBean baseListBeanData) {
    }

    @Override
    public void returnThisRank(BaseDataListBean baseListBeanData) {
    }

    @Override
    public void returnAllRank(BaseWordListBean baseWordListBean) {
    }

    @Override
    public void returnAddSubjectRecordInfo(BaseDataListBean baseDataListBean) {
    }

    @Override
    public void returnQuerySubjectRecordInfo(BaseDataListBean baseDataListBean) {
    }

    @Override
    public void returnActiveInfo(BaseDataListBean baseDataListBean) {
    }

    @Override
    public void returnAddCollectRecordInfo(BaseDataListBean baseDataListBean) {
    }

    @Override
    public void returnDelCollectRecordInfo(BaseDataListBean baseDataListBean) {
    }

    @Override
    public void returnCollectListInfo(BaseWordListBean baseListBeanData) {
    }

    @Override
    public void returnAddErrorRecordInfo(BaseDataListBean baseDataListBean) {
    }

    @Override
    public void returnDelErrorRecordInfo(BaseDataListBean baseDataListBean) {
    }

    @Override
    public void returnErrorListInfo(BaseWordListBean baseListBeanData) {
    }

    @Override
    public void returnAddExamScoreRecordInfo(BaseDataListBean baseDataListBean) {
    }

    @Override
    public void returnRankListInfo(BaseWordListBean baseListBeanData) {
    }
}

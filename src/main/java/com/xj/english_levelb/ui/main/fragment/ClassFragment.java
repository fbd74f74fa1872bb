/*
 * Shows the practice home screen: a list of per-user question summaries and an exam count, both
 * fetched through the presenter, plus entry points into the collect, rank, error, mock exam and
 * practice screens. initView builds the RecyclerView adapter around the shared listData and then
 * calls refresh. refresh sends two requests that carry the app code and the stored sso token, and
 * the presenter answers through returnHomeQuestionUserListInfo and returnQuestionHomeTopInfo.
 * Showing the fragment again after it was hidden runs refresh once more. Taps on exam and practice
 * are routed by login token, the membership flag and the application's open-VIP switch.
 */
package com.xj.english_levelb.ui.main.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.xj.english_levelb.R;
import com.xj.english_levelb.bean.BaseDataListBean;
import com.xj.english_levelb.bean.BaseWordListBean;
import com.xj.english_levelb.bean.OfficeDataBean;
import com.xj.english_levelb.global.AppConstant;
import com.xj.english_levelb.global.MyApplication;
import com.xj.english_levelb.ui.main.activity.LoginActivity;
import com.xj.english_levelb.ui.main.activity.MemberCenterActivity;
import com.xj.english_levelb.ui.main.activity.exam.CollectActivity;
import com.xj.english_levelb.ui.main.activity.exam.ErrorActivity;
import com.xj.english_levelb.ui.main.activity.exam.PracticeSwitchActivity;
import com.xj.english_levelb.ui.main.activity.exam.RankActivity;
import com.xj.english_levelb.ui.main.activity.exam.SimulateExamActivity;
import com.xj.english_levelb.ui.main.adapter.QuestionAdapter;
import com.xj.english_levelb.ui.main.contract.ExamContract;
import com.xj.english_levelb.ui.main.model.ExamModel;
import com.xj.english_levelb.ui.main.presenter.ExamPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Of the many contract callbacks, only returnQuestionHomeTopInfo and
 * returnHomeQuestionUserListInfo change the screen, and the rest have empty bodies.
 */
public class ClassFragment extends BaseFragment<ExamPresenter, ExamModel> implements ExamContract.View {
    public static final String TAG = "ClassFragment";

    @BindView(R.id.rv_fragment_question)
    RecyclerView rvQuestion;

    @BindView(R.id.tv_activity_exam_count)
    TextView tvExamCount;

    private QuestionAdapter questionAdapter;

    private LinearLayoutManager mLinearLayoutManager;

    /**
     * This is the same list object handed to QuestionAdapter, so responses fill it in place and
     * then notify the adapter. Reassigning the field would cut it off from what the adapter
     * displays.
     */
    List<OfficeDataBean> listData = new ArrayList<>();

    @Override
    public void initPresenter() {
        // Connects the presenter to this view and to the model, so the presenter's results come
        // back through the return callbacks below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // The adapter has to exist before a response reaches returnHomeQuestionUserListInfo,
        // because that callback calls notifyDataSetChanged on it.
        initAdapter();
        refresh();
    }

    /**
     * Each request gets its own map. The sso token is read again from shared preferences on every
     * call, so a login or logout since the last refresh is reflected in the next requests.
     */
    private void refresh() {
        //首页练习汇总信息
        HashMap<String, Object> map = new HashMap<>();
        map.put("appCode", AppConstant.APP_CODE);
        map.put("app_sso_token", SPUtils.getSharedStringData(getActivity(), "app_sso_token"));
        mPresenter.getHomeQuestionUserListInfo(map);

        //首页顶部信息
        HashMap<String, Object> mapRecord = new HashMap<>();
        mapRecord.put("appCode", AppConstant.APP_CODE);
        mapRecord.put("app_sso_token", SPUtils.getSharedStringData(getActivity(), "app_sso_token"));
        mPresenter.getQuestionHomeTopInfo(mapRecord);
    }

    private void initAdapter() {
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        rvQuestion.setLayoutManager(mLinearLayoutManager);
        // Passes listData by reference, which is what lets later clear/addAll calls change the
        // rows the adapter shows.
        questionAdapter = new QuestionAdapter(R.layout.item_question, listData, getActivity());
        rvQuestion.setAdapter(questionAdapter);


        // The listener body is empty, so tapping a row has no effect here.
        questionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_class;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnQuestionHomeTopInfo(BaseDataListBean baseDataListBean) {
        // Appending "" turns the count into text for setText.
        tvExamCount.setText(baseDataListBean.getData().getExamCount() + "");
    }

    @Override
    public void returnHomeQuestionUserListInfo(BaseWordListBean baseWordListBean) {
        // An empty result keeps the previous rows on screen. notifyDataSetChanged still runs
        // either way.
        if (baseWordListBean.getData().size() > 0) {
            listData.clear();
            listData.addAll(baseWordListBean.getData());
        }
        questionAdapter.notifyDataSetChanged();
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

    @OnClick({R.id.ll_fragment_exam_collect})
    public void enterCollect() {
        startActivity(new Intent(getActivity(), CollectActivity.class));
    }

    @OnClick({R.id.ll_fragment_exam_rank})
    public void enterRank() {
        startActivity(new Intent(getActivity(), RankActivity.class));
    }

    @OnClick({R.id.ll_fragment_exam_error})
    public void enterError() {
        startActivity(new Intent(getActivity(), ErrorActivity.class));
    }

    @OnClick({R.id.rl_fragment_question_exam})
    public void clickExam() {
        // With token "t" and member=true, the first branch opens the mock exam. With an empty
        // token, the second branch opens login. With token "t", member=false and open-VIP off, the
        // mock exam still opens. With token "t", member=false and open-VIP on, the member center
        // opens.
        if (!SPUtils.getSharedStringData(getActivity(), "app_sso_token").equals("") && SPUtils.getSharedBooleanData(getActivity(), "member")) {
            startActivity(new Intent(getActivity(), SimulateExamActivity.class));
        } else if (SPUtils.getSharedStringData(getActivity(), "app_sso_token").equals("")) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else if (!MyApplication.getOpenVip()) {
            startActivity(new Intent(getActivity(), SimulateExamActivity.class));
        } else if (!SPUtils.getSharedBooleanData(getActivity(), "member")) {
            startActivity(new Intent(getActivity(), MemberCenterActivity.class));
        }
    }

    @OnClick({R.id.rl_fragment_question_start})
    public void clickPractice() {
        // Uses the same routing as clickExam, except that the allowed cases open
        // PracticeSwitchActivity.
        if (!SPUtils.getSharedStringData(getActivity(), "app_sso_token").equals("") && SPUtils.getSharedBooleanData(getActivity(), "member")) {
            startActivity(new Intent(getActivity(), PracticeSwitchActivity.class));
        } else if (SPUtils.getSharedStringData(getActivity(), "app_sso_token").equals("")) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else if (!MyApplication.getOpenVip()) {
            startActivity(new Intent(getActivity(), PracticeSwitchActivity.class));
        } else if (!SPUtils.getSharedBooleanData(getActivity(), "member")) {
            startActivity(new Intent(getActivity(), MemberCenterActivity.class));
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the transition back to visible triggers refresh, so the summary list and exam count
        // are fetched again each time the fragment is shown.
        if (!hidden) {
            refresh();
        }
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

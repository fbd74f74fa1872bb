/*
 * Defines the Model, View and Presenter roles for 21 exam-related requests. Each request uses one
 * name in three places: the Model's getX returns an Observable, the Presenter's getX takes the
 * same parameter map and returns nothing, and the View's returnX receives the result. List
 * requests, including getAllRank, carry BaseWordListBean. Record, top, single-rank and activity
 * requests carry BaseDataListBean. Each View callback takes exactly the type its Model method
 * emits.
 */
package com.xj.english_levelb.ui.main.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.xj.english_levelb.bean.BaseDataListBean;
import com.xj.english_levelb.bean.BaseWordListBean;

import java.util.Map;

import rx.Observable;

/**
 * 题库、练习、收藏、错题、模拟考试、排名
 */
public interface ExamContract {

    /**
     * Implemented by ExamModel, where each method hands the map unchanged to the ApiService call
     * of the same name, so the map's keys are whatever that call expects.
     */
    interface Model extends BaseModel {
        Observable<BaseWordListBean> getSimulateExamListInfo(Map<String, Object> map);

        Observable<BaseWordListBean> getHomeQuestionListInfo(Map<String, Object> map);

        Observable<BaseWordListBean> getHomeQuestionUserListInfo(Map<String, Object> map);

        Observable<BaseDataListBean> getQuestionHomeTopInfo(Map<String, Object> map);

        Observable<BaseWordListBean> getPracticeListInfo(Map<String, Object> map);

        Observable<BaseWordListBean> getSubjectListInfo(Map<String, Object> map);

        /**
         * Subject records come as a query call and an add call; both answer with BaseDataListBean,
         * not with a word list.
         */
        Observable<BaseDataListBean> getQuerySubjectRecordInfo(Map<String, Object> map);

        Observable<BaseDataListBean> getAddSubjectRecordInfo(Map<String, Object> map);

        /**
         * Collections and errors each use a list, add and delete trio; the add and delete calls
         * answer only with their own BaseDataListBean, not with the updated list.
         */
        Observable<BaseWordListBean> getCollectListInfo(Map<String, Object> map);

        Observable<BaseDataListBean> getAddCollectRecordInfo(Map<String, Object> map);

        Observable<BaseDataListBean> getDelCollectRecordInfo(Map<String, Object> map);

        Observable<BaseWordListBean> getErrorListInfo(Map<String, Object> map);

        Observable<BaseDataListBean> getAddErrorRecordInfo(Map<String, Object> map);

        Observable<BaseDataListBean> getDelErrorRecordInfo(Map<String, Object> map);

        Observable<BaseWordListBean> getExamListInfo(Map<String, Object> map);

        Observable<BaseDataListBean> getAddExamScoreRecordInfo(Map<String, Object> map);

        /**
         * Four ranking calls: the two list calls (getRankListInfo, getAllRank) give
         * BaseWordListBean, and the two single ones (getThisRank, getUpRank) give
         * BaseDataListBean.
         */
        Observable<BaseWordListBean> getRankListInfo(Map<String, Object> map);

        Observable<BaseWordListBean> getAllRank(Map<String, Object> map);

        Observable<BaseDataListBean> getThisRank(Map<String, Object> map);

        Observable<BaseDataListBean> getUpRank(Map<String, Object> map);

        Observable<BaseDataListBean> getActiveInfo(Map<String, Object> map);
    }

    /**
     * View here is this contract's own callback interface, not an Android view; each method is
     * where the result of one Presenter request lands.
     */
    interface View extends BaseView {
        void returnSimulateExamListInfo(BaseWordListBean bean);

        void returnHomeQuestionListInfo(BaseWordListBean bean);

        void returnHomeQuestionUserListInfo(BaseWordListBean bean);

        void returnQuestionHomeTopInfo(BaseDataListBean bean);

        void returnPracticeListInfo(BaseWordListBean bean);

        void returnSubjectListInfo(BaseWordListBean bean);

        void returnQuerySubjectRecordInfo(BaseDataListBean bean);

        void returnAddSubjectRecordInfo(BaseDataListBean bean);

        void returnCollectListInfo(BaseWordListBean bean);

        void returnAddCollectRecordInfo(BaseDataListBean bean);

        void returnDelCollectRecordInfo(BaseDataListBean bean);

        void returnErrorListInfo(BaseWordListBean bean);

        void returnAddErrorRecordInfo(BaseDataListBean bean);

        void returnDelErrorRecordInfo(BaseDataListBean bean);

        void returnExamListInfo(BaseWordListBean bean);

        void returnAddExamScoreRecordInfo(BaseDataListBean bean);

        void returnRankListInfo(BaseWordListBean bean);

        void returnAllRank(BaseWordListBean bean);

        void returnThisRank(BaseDataListBean bean);

        void returnUpRank(BaseDataListBean bean);

        void returnActiveInfo(BaseDataListBean bean);
    }

    /**
     * Bound to this contract's View and Model through BasePresenter's type parameters. Every
     * method returns void, so a caller gets results only through the View callbacks.
     */
    abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void getSimulateExamListInfo(Map<String, Object> map);

        public abstract void getHomeQuestionListInfo(Map<String, Object> map);

        public abstract void getHomeQuestionUserListInfo(Map<String, Object> map);

        public abstract void getQuestionHomeTopInfo(Map<String, Object> map);

        public abstract void getPracticeListInfo(Map<String, Object> map);

        public abstract void getSubjectListInfo(Map<String, Object> map);

        public abstract void getQuerySubjectRecordInfo(Map<String, Object> map);

        public abstract void getAddSubjectRecordInfo(Map<String, Object> map);

        public abstract void getCollectListInfo(Map<String, Object> map);

        public abstract void getAddCollectRecordInfo(Map<String, Object> map);

        public abstract void getDelCollectRecordInfo(Map<String, Object> map);

        public abstract void getErrorListInfo(Map<String, Object> map);

        public abstract void getAddErrorRecordInfo(Map<String, Object> map);

        public abstract void getDelErrorRecordInfo(Map<String, Object> map);

        public abstract void getExamListInfo(Map<String, Object> map);

        public abstract void getAddExamScoreRecordInfo(Map<String, Object> map);

        public abstract void getRankListInfo(Map<String, Object> map);

        public abstract void getAllRank(Map<String, Object> map);

        public abstract void getThisRank(Map<String, Object> map);

        public abstract void getUpRank(Map<String, Object> map);

        public abstract void getActiveInfo(Map<String, Object> map);
    }
}

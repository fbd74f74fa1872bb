/*
 * Implements the exam contract's Model by forwarding each of its 21 methods to the ApiService call
 * of the same name. The map is passed unchanged and the result is composed with
 * ApiService.ioMain(). The class has no fields, so one instance can serve any presenter, and
 * ApiService.getInstance() is fetched on every call. Nothing here catches, retries or caches, so a
 * failure in the ApiService observable reaches whoever subscribes.
 */
package com.xj.english_levelb.ui.main.model;

import com.xj.english_levelb.api.ApiService;
import com.xj.english_levelb.bean.BaseDataListBean;
import com.xj.english_levelb.bean.BaseWordListBean;
import com.xj.english_levelb.ui.main.contract.ExamContract;

import java.util.Map;

import rx.Observable;

/**
 * 考试-m层：网络请求在 io 线程，结果回到主线程
 */
public class ExamModel implements ExamContract.Model {

    /**
     * The Observable is returned without being subscribed; the presenter's subscribe call is what
     * consumes it.
     */
    @Override
    public Observable<BaseWordListBean> getSimulateExamListInfo(Map<String, Object> map) {
        return ApiService.getInstance().getSimulateExamListInfo(map).compose(ApiService.ioMain());
    }

    @Override
    public Observable<BaseWordListBean> getHomeQuestionListInfo(Map<String, Object> map) {
        return ApiService.getInstance().getHomeQuestionListInfo(map).compose(ApiService.ioMain());
    }

    @Override
    public Observable<BaseWordListBean> getHomeQuestionUserListInfo(Map<String, Object> map) {
        return ApiService.getInstance().getHomeQuestionUserListInfo(map).compose(ApiService.ioMain());
    }

    @Override
    public Observable<BaseDataListBean> getQuestionHomeTopInfo(Map<String, Object> map) {
        return ApiService.getInstance().getQuestionHomeTopInfo(map).compose(ApiService.ioMain());
    }

    @Override
    public Observable<BaseWordListBean> getPracticeListInfo(Map<String, Object> map) {
        return ApiService.getInstance().getPracticeListInfo(map).compose(ApiService.ioMain());
    }

    @Override
    public Observable<BaseWordListBean> getSubjectListInfo(Map<String, Object> map) {
        return ApiService.getInstance().getSubjectListInfo(map).compose(ApiService.ioMain());
    }

    /**
     * The record query and add calls return BaseDataListBean, unlike the list calls around them,
     * matching returnQuerySubjectRecordInfo and returnAddSubjectRecordInfo.
     */
    @Override
    public Observable<BaseDataListBean> getQuerySubjectRecordInfo(Map<String, Object> map) {
        return ApiService.getInstance().getQuerySubjectRecordInfo(map).compose(ApiService.ioMain());
    }

    @Override
    public Observable<BaseDataListBean> getAddSubjectRecordInfo(Map<String, Object> map) {
        return ApiService.getInstance().getAddSubjectRecordInfo(map).compose(ApiService.ioMain());
    }

    @Override
    public Observable<BaseWordListBean> getCollectListInfo(Map<String, Object> map) {
        return ApiService.getInstance().getCollectListInfo(map).compose(ApiService.ioMain());
    }

    /**
     * Add and delete for collections, like those for errors below, return only their own result
     * bean; the lists from getCollectListInfo and getErrorListInfo are not reloaded here.
     */
    @Override
    public Observable<BaseDataListBean> getAddCollectRecordInfo(Map<String, Object> map) {
        return ApiService.getInstance().getAddCollectRecordInfo(map).compose(ApiService.ioMain());
    }

    @Override
    public Observable<BaseDataListBean> getDelCollectRecordInfo(Map<String, Object> map) {
        return ApiService.getInstance().getDelCollectRecordInfo(map).compose(ApiService.ioMain());
    }

    @Override
    public Observable<BaseWordListBean> getErrorListInfo(Map<String, Object> map) {
        return ApiService.getInstance().getErrorListInfo(map).compose(ApiService.ioMain());
    }

    @Override
    public Observable<BaseDataListBean> getAddErrorRecordInfo(Map<String, Object> map) {
        return ApiService.getInstance().getAddErrorRecordInfo(map).compose(ApiService.ioMain());
    }

    @Override
    public Observable<BaseDataListBean> getDelErrorRecordInfo(Map<String, Object> map) {
        return ApiService.getInstance().getDelErrorRecordInfo(map).compose(ApiService.ioMain());
    }

    @Override
    public Observable<BaseWordListBean> getExamListInfo(Map<String, Object> map) {
        return ApiService.getInstance().getExamListInfo(map).compose(ApiService.ioMain());
    }

    /**
     * Recording a score is its own call. This class keeps nothing from getExamListInfo, so the map
     * must carry everything the score request needs.
     */
    @Override
    public Observable<BaseDataListBean> getAddExamScoreRecordInfo(Map<String, Object> map) {
        return ApiService.getInstance().getAddExamScoreRecordInfo(map).compose(ApiService.ioMain());
    }

    @Override
    public Observable<BaseWordListBean> getRankListInfo(Map<String, Object> map) {
        return ApiService.getInstance().getRankListInfo(map).compose(ApiService.ioMain());
    }

    /**
     * getAllRank yields a list bean, while getThisRank and getUpRank below yield data beans, the
     * same split the contract's View callbacks use.
     */
    @Override
    public Observable<BaseWordListBean> getAllRank(Map<String, Object> map) {
        return ApiService.getInstance().getAllRank(map).compose(ApiService.ioMain());
    }

    @Override
    public Observable<BaseDataListBean> getThisRank(Map<String, Object> map) {
        return ApiService.getInstance().getThisRank(map).compose(ApiService.ioMain());
    }

    @Override
    public Observable<BaseDataListBean> getUpRank(Map<String, Object> map) {
        return ApiService.getInstance().getUpRank(map).compose(ApiService.ioMain());
    }

    /**
     * The last of the 21 forwards. The class implements the whole Model interface, so a new
     * contract method needs one more forward written the same way.
     */
    @Override
    public Observable<BaseDataListBean> getActiveInfo(Map<String, Object> map) {
        return ApiService.getInstance().getActiveInfo(map).compose(ApiService.ioMain());
    }
}

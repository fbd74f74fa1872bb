package com.xj.english_levelb.ui.main.model;

import com.xj.english_levelb.api.ApiService;
import com.xj.english_levelb.bean.BaseDataListBean;
import com.xj.english_levelb.bean.BaseWordListBean;
import com.xj.english_levelb.ui.main.contract.ExamContract;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 考试-m层：网络请求在 io 线程，结果回到主线程
 */
public class ExamModel implements ExamContract.Model {

    @Override
    public Observable<BaseWordListBean> getSimulateExamListInfo(Map<String, Object> map) {
        return ApiService.getInstance().getSimulateExamListInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseWordListBean> getHomeQuestionListInfo(Map<String, Object> map) {
        return ApiService.getInstance().getHomeQuestionListInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseWordListBean> getHomeQuestionUserListInfo(Map<String, Object> map) {
        return ApiService.getInstance().getHomeQuestionUserListInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseDataListBean> getQuestionHomeTopInfo(Map<String, Object> map) {
        return ApiService.getInstance().getQuestionHomeTopInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseWordListBean> getPracticeListInfo(Map<String, Object> map) {
        return ApiService.getInstance().getPracticeListInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseWordListBean> getSubjectListInfo(Map<String, Object> map) {
        return ApiService.getInstance().getSubjectListInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseDataListBean> getQuerySubjectRecordInfo(Map<String, Object> map) {
        return ApiService.getInstance().getQuerySubjectRecordInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseDataListBean> getAddSubjectRecordInfo(Map<String, Object> map) {
        return ApiService.getInstance().getAddSubjectRecordInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseWordListBean> getCollectListInfo(Map<String, Object> map) {
        return ApiService.getInstance().getCollectListInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseDataListBean> getAddCollectRecordInfo(Map<String, Object> map) {
        return ApiService.getInstance().getAddCollectRecordInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseDataListBean> getDelCollectRecordInfo(Map<String, Object> map) {
        return ApiService.getInstance().getDelCollectRecordInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseWordListBean> getErrorListInfo(Map<String, Object> map) {
        return ApiService.getInstance().getErrorListInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseDataListBean> getAddErrorRecordInfo(Map<String, Object> map) {
        return ApiService.getInstance().getAddErrorRecordInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseDataListBean> getDelErrorRecordInfo(Map<String, Object> map) {
        return ApiService.getInstance().getDelErrorRecordInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseWordListBean> getExamListInfo(Map<String, Object> map) {
        return ApiService.getInstance().getExamListInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseDataListBean> getAddExamScoreRecordInfo(Map<String, Object> map) {
        return ApiService.getInstance().getAddExamScoreRecordInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseWordListBean> getRankListInfo(Map<String, Object> map) {
        return ApiService.getInstance().getRankListInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseWordListBean> getAllRank(Map<String, Object> map) {
        return ApiService.getInstance().getAllRank(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseDataListBean> getThisRank(Map<String, Object> map) {
        return ApiService.getInstance().getThisRank(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseDataListBean> getUpRank(Map<String, Object> map) {
        return ApiService.getInstance().getUpRank(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseDataListBean> getActiveInfo(Map<String, Object> map) {
        return ApiService.getInstance().getActiveInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

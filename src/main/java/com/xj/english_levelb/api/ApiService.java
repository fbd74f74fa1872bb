/*
 * Declares the backend's HTTP endpoints as a Retrofit interface and supplies one shared proxy for
 * them. Every endpoint is a POST whose arguments travel as query parameters built from the
 * caller's map. fastjson turns the JSON body into one of four envelope beans, each holding a
 * string code, a message and a data payload. Calls return RxJava 1 Observables, so nothing is sent
 * until someone subscribes. Callers normally compose ioMain() so the request runs on the io
 * scheduler and the result arrives on the Android main thread.
 */
package com.xj.english_levelb.api;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.xj.english_levelb.bean.BaseBean;
import com.xj.english_levelb.bean.BaseDataBean;
import com.xj.english_levelb.bean.BaseDataListBean;
import com.xj.english_levelb.bean.BaseWordListBean;

import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 后台接口：全部 POST，参数放在查询串里
 */
public interface ApiService {

    String BASE_URL = "http://api.app-control.example/";

    /**
     * 全局唯一的接口实例
     */
    static ApiService getInstance() {
        // The proxy is built the first time Holder is touched, by JVM class initialization.
        // Concurrent first calls therefore still share one instance without explicit locking.
        return Holder.INSTANCE;
    }

    /**
     * 请求在 io 线程，结果回到主线程
     */
    static <T> Observable.Transformer<T, T> ioMain() {
        // Use as observable.compose(ApiService.ioMain()). subscribeOn decides where the HTTP call
        // runs and observeOn where onNext and onError are delivered, so subscribers may touch
        // views directly.
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Nested in an interface, so it is implicitly public and static. The private constructor keeps
     * anyone from instantiating it.
     */
    final class Holder {
        /**
         * The RxJava call adapter lets methods return Observable instead of Call, and the fastjson
         * converter parses response bodies into the bean classes. Without either, the declared
         * methods could not be invoked.
         */
        static final ApiService INSTANCE = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(Retrofit2ConverterFactory.create())
                .build()
                .create(ApiService.class);

        private Holder() {
        }
    }

    @POST("app/version/getAppUpdateInfo")
    Observable<BaseDataBean> getAppUpdateInfo(@QueryMap Map<String, Object> map);

    /**
     * The only call whose envelope is BaseBean, whose data is a list of materials rather than one
     * object.
     */
    @POST("app/launch/putApplicationInfo")
    Observable<BaseBean> putApplicationInfo(@QueryMap Map<String, Object> map);

    @POST("app/feedback/getQuestionInfo")
    Observable<BaseDataBean> getQuestionInfo(@QueryMap Map<String, Object> map);

    @POST("app/member/getMemberInfo")
    Observable<BaseDataBean> getMemberInfo(@QueryMap Map<String, Object> map);

    @POST("app/member/getUserInformationInfo")
    Observable<BaseDataBean> getUserInformationInfo(@QueryMap Map<String, Object> map);

    @POST("app/config/getConfigData")
    Observable<BaseDataBean> getConfigData(@QueryMap Map<String, Object> map);

    @POST("app/service/getSysCustomerService")
    Observable<BaseDataBean> getSysCustomerService(@QueryMap Map<String, Object> map);

    /**
     * The exam endpoints differ only in envelope. List-style calls yield BaseWordListBean with a
     * list of OfficeDataBean rows, while single-record calls such as the add and delete record
     * ones yield BaseDataListBean with one row.
     */
    @POST("exam/getHomeQuestionUserListInfo")
    Observable<BaseWordListBean> getHomeQuestionUserListInfo(@QueryMap Map<String, Object> map);

    @POST("exam/getHomeQuestionListInfo")
    Observable<BaseWordListBean> getHomeQuestionListInfo(@QueryMap Map<String, Object> map);

    @POST("exam/getQuestionHomeTopInfo")
    Observable<BaseDataListBean> getQuestionHomeTopInfo(@QueryMap Map<String, Object> map);

    @POST("exam/getPracticeListInfo")
    Observable<BaseWordListBean> getPracticeListInfo(@QueryMap Map<String, Object> map);

    @POST("exam/getSubjectListInfo")
    Observable<BaseWordListBean> getSubjectListInfo(@QueryMap Map<String, Object> map);

    @POST("exam/getQuerySubjectRecordInfo")
    Observable<BaseDataListBean> getQuerySubjectRecordInfo(@QueryMap Map<String, Object> map);

    @POST("exam/getAddSubjectRecordInfo")
    Observable<BaseDataListBean> getAddSubjectRecordInfo(@QueryMap Map<String, Object> map);

    @POST("exam/getCollectListInfo")
    Observable<BaseWordListBean> getCollectListInfo(@QueryMap Map<String, Object> map);

    @POST("exam/getAddCollectRecordInfo")
    Observable<BaseDataListBean> getAddCollectRecordInfo(@QueryMap Map<String, Object> map);

    @POST("exam/getDelCollectRecordInfo")
    Observable<BaseDataListBean> getDelCollectRecordInfo(@QueryMap Map<String, Object> map);

    @POST("exam/getErrorListInfo")
    Observable<BaseWordListBean> getErrorListInfo(@QueryMap Map<String, Object> map);

    @POST("exam/getAddErrorRecordInfo")
    Observable<BaseDataListBean> getAddErrorRecordInfo(@QueryMap Map<String, Object> map);

    @POST("exam/getDelErrorRecordInfo")
    Observable<BaseDataListBean> getDelErrorRecordInfo(@QueryMap Map<String, Object> map);

    @POST("exam/getSimulateExamListInfo")
    Observable<BaseWordListBean> getSimulateExamListInfo(@QueryMap Map<String, Object> map);

    @POST("exam/getExamListInfo")
    Observable<BaseWordListBean> getExamListInfo(@QueryMap Map<String, Object> map);

    @POST("exam/getAddExamScoreRecordInfo")
    Observable<BaseDataListBean> getAddExamScoreRecordInfo(@QueryMap Map<String, Object> map);

    @POST("exam/getRankListInfo")
    Observable<BaseWordListBean> getRankListInfo(@QueryMap Map<String, Object> map);

    @POST("exam/getAllRank")
    Observable<BaseWordListBean> getAllRank(@QueryMap Map<String, Object> map);

    @POST("exam/getThisRank")
    Observable<BaseDataListBean> getThisRank(@QueryMap Map<String, Object> map);

    @POST("exam/getUpRank")
    Observable<BaseDataListBean> getUpRank(@QueryMap Map<String, Object> map);

    @POST("exam/getActiveInfo")
    Observable<BaseDataListBean> getActiveInfo(@QueryMap Map<String, Object> map);
}

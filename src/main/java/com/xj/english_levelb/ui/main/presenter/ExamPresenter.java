/*
 * Forwards each request to the model method of the same name, subscribes to the stream it returns,
 * and hands that subscription to mRxManage. Each of the 21 subscribers has one shape: onStart
 * shows a loading message, _onNext passes the result to the matching view callback and then clears
 * loading, and _onError shows a message string as an error tip. mModel and mRxManage are used as
 * soon as a method is called, and mView and mContext when the callbacks run, with no null checks,
 * so all four must be set by then. Ten methods receive a BaseWordListBean and eleven receive a
 * BaseDataListBean, and the subscriber's type argument has to match what the model's stream emits.
 */
package com.xj.english_levelb.ui.main.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.xj.english_levelb.R;
import com.xj.english_levelb.bean.BaseDataListBean;
import com.xj.english_levelb.bean.BaseWordListBean;
import com.xj.english_levelb.ui.main.contract.ExamContract;

import java.util.Map;

/**
 * des:考试-p层
 */

public class ExamPresenter extends ExamContract.Presenter {

    /**
     * Every request method below follows this pattern. The map goes to the model unchanged, so its
     * keys and value types are whatever that model call expects, and an empty map is sent as it
     * is. Calling the method again while a request is pending adds a second, independent
     * subscription, and nothing here cancels the first.
     */
    @Override
    public void getSimulateExamListInfo(Map<String, Object> map) {
        // The subscription is added to mRxManage, the one holder that every request in this
        // presenter shares, rather than being stored in a field of its own.
        mRxManage.add(mModel.getSimulateExamListInfo(map).subscribe(new RxSubscriber<BaseWordListBean>(mContext, false) {
            @Override
            public void onStart() {
                // The base setup runs first. Then the view is asked to show the loading text,
                // which is looked up from resources on each call.
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseWordListBean s) {
                // The bean goes to the view before stopLoading, so the view's handler runs while
                // the loading state is still on.
                mView.returnSimulateExamListInfo(s);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String e) {
                // On failure the view receives only a String, not the Throwable. Once a stream has
                // signalled an error it delivers no result, so returnSimulateExamListInfo is not
                // called for this request.
                mView.showErrorTip(e);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    /**
     * Same flow, with a BaseWordListBean delivered to returnHomeQuestionListInfo. Its loading and
     * error handling do not depend on any other request.
     */
    @Override
    public void getHomeQuestionListInfo(Map<String, Object> map) {
        mRxManage.add(mModel.getHomeQuestionListInfo(map).subscribe(new RxSubscriber<BaseWordListBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseWordListBean s) {
                mView.returnHomeQuestionListInfo(s);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String e) {
                mView.showErrorTip(e);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    /**
     * Uses the same bean type as getHomeQuestionListInfo but its own model call and view callback.
     * If both are started, each clears loading only when its own result arrives.
     */
    @Override
    public void getHomeQuestionUserListInfo(Map<String, Object> map) {
        mRxManage.add(mModel.getHomeQuestionUserListInfo(map).subscribe(new RxSubscriber<BaseWordListBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseWordListBean s) {
                mView.returnHomeQuestionUserListInfo(s);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String e) {
                mView.showErrorTip(e);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    /**
     * Practice list request. It follows the same pattern, and a BaseWordListBean result reaches
     * returnPracticeListInfo.
     */
    @Override
    public void getPracticeListInfo(Map<String, Object> map) {
        mRxManage.add(mModel.getPracticeListInfo(map).subscribe(new RxSubscriber<BaseWordListBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseWordListBean s) {
                mView.returnPracticeListInfo(s);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String e) {
                mView.showErrorTip(e);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    /**
     * Subject list request. Its result type, BaseWordListBean, must agree with what
     * mModel.getSubjectListInfo emits, or the subscribe call will not compile.
     */
    @Override
    public void getSubjectListInfo(Map<String, Object> map) {
        mRxManage.add(mModel.getSubjectListInfo(map).subscribe(new RxSubscriber<BaseWordListBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseWordListBean s) {
                mView.returnSubjectListInfo(s);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String e) {
                mView.showErrorTip(e);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    /**
     * This is the first request here whose subscriber is typed BaseDataListBean rather than
     * BaseWordListBean. If the model's stream type changes, the type argument here and the type of
     * the view callback's parameter must change with it.
     */
    @Override
    public void getAddSubjectRecordInfo(Map<String, Object> map) {
        mRxManage.add(mModel.getAddSubjectRecordInfo(map).subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseDataListBean s) {
                mView.returnAddSubjectRecordInfo(s);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String e) {
                mView.showErrorTip(e);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    /**
     * Query request that pairs with getAddSubjectRecordInfo by name. The two calls are not chained
     * here, so calling this straight after an add gives no promise about which response arrives
     * first.
     */
    @Override
    public void getQuerySubjectRecordInfo(Map<String, Object> map) {
        mRxManage.add(mModel.getQuerySubjectRecordInfo(map).subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseDataListBean s) {
                mView.returnQuerySubjectRecordInfo(s);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String e) {
                mView.showErrorTip(e);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    /**
     * Collection list request, delivering a BaseWordListBean to returnCollectListInfo through the
     * same loading and error steps.
     */
    @Override
    public void getCollectListInfo(Map<String, Object> map) {
        mRxManage.add(mModel.getCollectListInfo(map).subscribe(new RxSubscriber<BaseWordListBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseWordListBean s) {
                mView.returnCollectListInfo(s);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String e) {
                mView.showErrorTip(e);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    /**
     * Add request for collection records, with a BaseDataListBean result. Nothing in this class
     * sequences it against getDelCollectRecordInfo, so if both are pending their results can reach
     * the view in either order.
     */
    @Override
    public void getAddCollectRecordInfo(Map<String, Object> map) {
        mRxManage.add(mModel.getAddCollectRecordInfo(map).subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseDataListBean s) {
                mView.returnAddCollectRecordInfo(s);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String e) {
                mView.showErrorTip(e);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    /**
     * Delete counterpart of the method above, using the same BaseDataListBean subscriber shape.
     * Its failure reaches the view only through showErrorTip.
     */
    @Override
    public void getDelCollectRecordInfo(Map<String, Object> map) {
        mRxManage.add(mModel.getDelCollectRecordInfo(map).subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseDataListBean s) {
                mView.returnDelCollectRecordInfo(s);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String e) {
                mView.showErrorTip(e);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    /**
     * Error list request, delivering a BaseWordListBean to returnErrorListInfo.
     */
    @Override
    public void getErrorListInfo(Map<String, Object> map) {
        mRxManage.add(mModel.getErrorListInfo(map).subscribe(new RxSubscriber<BaseWordListBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseWordListBean s) {
                mView.returnErrorListInfo(s);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String e) {
                mView.showErrorTip(e);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    /**
     * Add request for error records, typed BaseDataListBean. Like the other add and delete pairs,
     * it runs independently of getDelErrorRecordInfo.
     */
    @Override
    public void getAddErrorRecordInfo(Map<String, Object> map) {
        mRxManage.add(mModel.getAddErrorRecordInfo(map).subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseDataListBean s) {
                mView.returnAddErrorRecordInfo(s);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String e) {
                mView.showErrorTip(e);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    /**
     * Delete request for error records. The result reaches returnDelErrorRecordInfo before
     * stopLoading is called.
     */
    @Override
    public void getDelErrorRecordInfo(Map<String, Object> map) {
        mRxManage.add(mModel.getDelErrorRecordInfo(map).subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseDataListBean s) {
                mView.returnDelErrorRecordInfo(s);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String e) {
                mView.showErrorTip(e);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    /**
     * Request for returnQuestionHomeTopInfo. Unlike the home question list calls above, it
     * receives a BaseDataListBean, not a BaseWordListBean.
     */
    @Override
    public void getQuestionHomeTopInfo(Map<String, Object> map) {
        mRxManage.add(mModel.getQuestionHomeTopInfo(map).subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseDataListBean s) {
                mView.returnQuestionHomeTopInfo(s);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String e) {
                mView.showErrorTip(e);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    /**
     * Sends the map to getAddExamScoreRecordInfo. The view learns of success only through
     * returnAddExamScoreRecordInfo with a BaseDataListBean.
     */
    @Override
    public void getAddExamScoreRecordInfo(Map<String, Object> map) {
        mRxManage.add(mModel.getAddExamScoreRecordInfo(map).subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseDataListBean s) {
                mView.returnAddExamScoreRecordInfo(s);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String e) {
                mView.showErrorTip(e);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    /**
     * Exam list request, with a BaseWordListBean result. It is kept apart from
     * getSimulateExamListInfo, which has its own model call and view callback.
     */
    @Override
    public void getExamListInfo(Map<String, Object> map) {
        mRxManage.add(mModel.getExamListInfo(map).subscribe(new RxSubscriber<BaseWordListBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseWordListBean s) {
                mView.returnExamListInfo(s);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String e) {
                mView.showErrorTip(e);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    /**
     * Rank list request, delivering a BaseWordListBean to returnRankListInfo.
     */
    @Override
    public void getRankListInfo(Map<String, Object> map) {
        mRxManage.add(mModel.getRankListInfo(map).subscribe(new RxSubscriber<BaseWordListBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseWordListBean s) {
                mView.returnRankListInfo(s);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String e) {
                mView.showErrorTip(e);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    /**
     * Request for returnActiveInfo, typed BaseDataListBean and following the same show-loading,
     * deliver, stop-loading order.
     */
    @Override
    public void getActiveInfo(Map<String, Object> map) {
        mRxManage.add(mModel.getActiveInfo(map).subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseDataListBean s) {
                mView.returnActiveInfo(s);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String e) {
                mView.showErrorTip(e);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    /**
     * getUpRank and getThisRank both receive a BaseDataListBean, while getAllRank below receives a
     * BaseWordListBean. Each starts its own subscription and shows loading on its own.
     */
    @Override
    public void getUpRank(Map<String, Object> map) {
        mRxManage.add(mModel.getUpRank(map).subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseDataListBean s) {
                mView.returnUpRank(s);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String e) {
                mView.showErrorTip(e);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    /**
     * Calling this together with getUpRank starts two loading phases, and each phase's stopLoading
     * follows only its own result.
     */
    @Override
    public void getThisRank(Map<String, Object> map) {
        mRxManage.add(mModel.getThisRank(map).subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseDataListBean s) {
                mView.returnThisRank(s);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String e) {
                mView.showErrorTip(e);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    /**
     * The last rank request. It is typed BaseWordListBean, so its view callback takes the list
     * bean rather than the data bean used by the two rank calls above.
     */
    @Override
    public void getAllRank(Map<String, Object> map) {
        mRxManage.add(mModel.getAllRank(map).subscribe(new RxSubscriber<BaseWordListBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseWordListBean s) {
                mView.returnAllRank(s);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String e) {
                mView.showErrorTip(e);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }
}

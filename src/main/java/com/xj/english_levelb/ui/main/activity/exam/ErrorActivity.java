/*
 * Runs the collect screen's list-and-delete flow against the error set. The list request, the
 * delete request and both replies are replaced with the error-set ones, and the rows and adapter
 * are shared with the parent.
 */
package com.xj.english_levelb.ui.main.activity.exam;

import com.xj.english_levelb.R;
import com.xj.english_levelb.bean.BaseDataListBean;
import com.xj.english_levelb.bean.BaseWordListBean;

import java.util.HashMap;

/**
 * The error set: the collect screen with the error-set calls.
 */
public class ErrorActivity extends CollectActivity {

    @Override
    protected int title() {
        return R.string.exam_error_title;
    }

    @Override
    protected void load() {
        mPresenter.getErrorListInfo(params());
    }

    @Override
    protected void delete(String questionId) {
        HashMap<String, Object> map = params();
        map.put("questionId", questionId);
        mPresenter.getDelErrorRecordInfo(map);
    }

    @Override
    public void returnErrorListInfo(BaseWordListBean baseListBeanData) {
        setList(baseListBeanData);
    }

    @Override
    public void returnDelErrorRecordInfo(BaseDataListBean baseDataListBean) {
        // The reload goes through the overridden load(), so it fetches the error list again.
        load();
    }
}

/*
 * Runs practice of one question bank. initView asks for the bank's questions, and
 * returnSubjectListInfo stores them and then asks for the user's saved answers, which
 * returnQuerySubjectRecordInfo merges into the same beans. All screen state lives in list and
 * current, and show(i) redraws everything from them, so every change, local or from the server,
 * ends in a show call. Answers are marked on the bean at once and sent afterwards, while a collect
 * change waits for the server reply before the label flips.
 */
package com.xj.english_levelb.ui.main.activity.exam;

import android.app.Dialog;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xj.english_levelb.R;
import com.xj.english_levelb.bean.BaseDataListBean;
import com.xj.english_levelb.bean.BaseWordListBean;
import com.xj.english_levelb.bean.OfficeDataBean;
import com.xj.english_levelb.ui.main.adapter.SwitchDialogAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Practice of one bank (extra "repoId"): one question at a time. Choosing an option records the
 * answer (and a wrong one in the error set) and shows whether it was right.
 */
public class AnswerDetailsActivity extends ExamBaseActivity {

    /**
     * Taken from the intent and added to the bank-scoped requests; the error and collect requests
     * are sent without it.
     */
    private String repoId;
    private final List<OfficeDataBean> list = new ArrayList<>();
    /**
     * Index of the shown question. It stays 0 until questions arrive, because show sets it even on
     * an empty list.
     */
    private int current;

    private TextView tvIndex;
    private TextView tvQuestion;
    private TextView tvResult;
    private TextView tvCollect;
    private LinearLayout llOptions;

    @Override
    public int getLayoutId() {
        return R.layout.activity_answer_details;
    }

    @Override
    public void initView() {
        tvIndex = findViewById(R.id.tv_answer_details_index);
        tvQuestion = findViewById(R.id.tv_answer_details_question);
        tvResult = findViewById(R.id.tv_answer_details_result);
        tvCollect = findViewById(R.id.tv_answer_details_collect);
        llOptions = findViewById(R.id.ll_answer_details_options);
        findViewById(R.id.tv_answer_details_prev).setOnClickListener(v -> {
            if (current > 0) {
                show(current - 1);
            }
        });
        findViewById(R.id.tv_answer_details_next).setOnClickListener(v -> {
            // On an empty list size() - 1 is -1, so next does nothing.
            if (current < list.size() - 1) {
                show(current + 1);
            }
        });
        tvCollect.setOnClickListener(v -> collect());
        findViewById(R.id.tv_answer_details_card).setOnClickListener(v -> showAnswerCard());

        repoId = getIntent().getStringExtra("repoId");
        HashMap<String, Object> map = params();
        map.put("repoId", repoId);
        mPresenter.getSubjectListInfo(map);
    }

    /** Shows question i: text, options, collect state and, once answered, the result. */
    private void show(int i) {
        current = i;
        if (list.isEmpty()) {
            return;
        }
        final OfficeDataBean q = list.get(i);
        tvIndex.setText((i + 1) + "/" + list.size());
        tvQuestion.setText(q.getQuestionContent());
        tvCollect.setText(q.getCollectFlag() == 1 ? R.string.exam_collected : R.string.exam_collect);
        llOptions.removeAllViews();
        // State 0 means unanswered. choose sets 1 for right and 2 for wrong, and merged records
        // bring their own state.
        boolean answered = q.getQuestionLocationState() != 0;
        List<String> options = q.getOptions() == null ? new ArrayList<String>() : q.getOptions();
        for (int j = 0; j < options.size(); j++) {
            final String letter = letter(j);
            int color = TEXT;
            // The correct option is tested first, so a right pick shows only the correct colour; a
            // wrong pick gets the second colour.
            if (answered && letter.equals(q.getAnswer())) {
                color = Color.parseColor("#2E7D32");
            } else if (answered && letter.equals(q.getUserAnswer())) {
                color = Color.parseColor("#C62828");
            }
            TextView tv = addOption(llOptions, options.get(j), color);
            // Answered questions get no listener, so an answer can't be changed once made.
            if (!answered) {
                // The bean is captured, not the index. show rebuilds the options on every move, so
                // a click always belongs to the shown question.
                tv.setOnClickListener(v -> choose(q, letter));
            }
        }
        if (!answered) {
            tvResult.setText("");
        } else if (q.getQuestionLocationState() == 1) {
            tvResult.setText("回答正确");
        } else {
            tvResult.setText("回答错误，正确答案 " + q.getAnswer());
        }
    }

    private void choose(OfficeDataBean q, String letter) {
        q.setUserAnswer(letter);
        boolean right = letter.equals(q.getAnswer());
        // Example: answer "B" and a tap on the third option gives letter "C", so state becomes 2
        // and both the record and error requests go out.
        q.setQuestionLocationState(right ? 1 : 2);

        HashMap<String, Object> map = params();
        map.put("repoId", repoId);
        map.put("questionId", q.getQuestionId());
        map.put("userAnswer", letter);
        // The replies to the record and error requests fall to the inherited empty callbacks.
        mPresenter.getAddSubjectRecordInfo(map);
        if (!right) {
            HashMap<String, Object> error = params();
            error.put("questionId", q.getQuestionId());
            error.put("userAnswer", letter);
            mPresenter.getAddErrorRecordInfo(error);
        }
        // Redraws at once, without waiting for the server, so colours and the result line appear
        // on tap.
        show(current);
    }

    private void collect() {
        if (list.isEmpty()) {
            return;
        }
        OfficeDataBean q = list.get(current);
        HashMap<String, Object> map = params();
        map.put("questionId", q.getQuestionId());
        // The current flag chooses delete or add; the flag itself changes only in the reply
        // handlers.
        if (q.getCollectFlag() == 1) {
            mPresenter.getDelCollectRecordInfo(map);
        } else {
            mPresenter.getAddCollectRecordInfo(map);
        }
    }

    private void showAnswerCard() {
        // Given the live list and current index. A tapped cell closes the card and jumps to that
        // question.
        SwitchDialogAdapter adapter = new SwitchDialogAdapter(R.layout.item_dialog_question, list, this, current);
        final Dialog dialog = showCard(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            dialog.dismiss();
            show(position);
        });
    }

    /** Sets the collect flag of the question named in the answer and refreshes the shown one. */
    private void setCollectFlag(BaseDataListBean bean, int flag) {
        for (OfficeDataBean q : list) {
            // Matched by the question id in the reply, so the reply must carry it. Every question
            // with that id is updated.
            if (q.getQuestionId().equals(bean.getData().getQuestionId())) {
                q.setCollectFlag(flag);
            }
        }
        show(current);
    }

    @Override
    public void returnSubjectListInfo(BaseWordListBean baseListBeanData) {
        list.clear();
        // Replaces the whole list. show(0) then draws the first question before any earlier
        // answers are known.
        list.addAll(baseListBeanData.getData());
        show(0);
        // The user's earlier answers are merged in once the questions are here.
        HashMap<String, Object> map = params();
        map.put("repoId", repoId);
        mPresenter.getQuerySubjectRecordInfo(map);
    }

    @Override
    public void returnQuerySubjectRecordInfo(BaseDataListBean baseDataListBean) {
        OfficeDataBean data = baseDataListBean.getData();
        if (data == null || data.getRecordList() == null) {
            return;
        }
        // Each saved record is compared with every question by id, so the work grows with records
        // times questions.
        for (OfficeDataBean record : data.getRecordList()) {
            for (OfficeDataBean q : list) {
                if (q.getQuestionId().equals(record.getQuestionId())) {
                    q.setUserAnswer(record.getUserAnswer());
                    q.setQuestionLocationState(record.getQuestionLocationState());
                }
            }
        }
        // Redraws whatever question the user moved to while the records were loading.
        show(current);
    }

    @Override
    public void returnAddCollectRecordInfo(BaseDataListBean baseDataListBean) {
        setCollectFlag(baseDataListBean, 1);
    }

    @Override
    public void returnDelCollectRecordInfo(BaseDataListBean baseDataListBean) {
        setCollectFlag(baseDataListBean, 0);
    }
}

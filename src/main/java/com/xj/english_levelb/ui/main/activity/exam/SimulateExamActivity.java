/*
 * Runs a mock exam on one screen in two stages: the paper list, then the question area that
 * startExam swaps in for it. The chosen paper's questions arrive in returnExamListInfo, and
 * answers are kept only on the question beans. submit counts the right answers and sends the
 * score, and the reply handler shows the score the server returns.
 */
package com.xj.english_levelb.ui.main.activity.exam;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.xj.english_levelb.R;
import com.xj.english_levelb.bean.BaseDataListBean;
import com.xj.english_levelb.bean.BaseWordListBean;
import com.xj.english_levelb.bean.OfficeDataBean;
import com.xj.english_levelb.bean.QuestionInfoList;
import com.xj.english_levelb.ui.main.adapter.SwitchExamAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mock exam: lists the papers by name; a tap loads that paper. Questions are answered one at a time
 * (no right/wrong shown); submitting sends right * 100 / count as the score and shows it.
 */
public class SimulateExamActivity extends ExamBaseActivity {

    private final List<OfficeDataBean> papers = new ArrayList<>();
    private final List<QuestionInfoList> questions = new ArrayList<>();
    /**
     * Id of the chosen paper, sent again with the score.
     */
    private String examId;
    private int current;

    private ListView lvPapers;
    private LinearLayout llExam;
    private TextView tvIndex;
    private TextView tvQuestion;
    private TextView tvScore;
    private TextView tvSubmit;
    private LinearLayout llOptions;

    @Override
    public int getLayoutId() {
        return R.layout.activity_simulate_exam;
    }

    @Override
    public void initView() {
        lvPapers = findViewById(R.id.lv_simulate_exam_papers);
        llExam = findViewById(R.id.ll_simulate_exam_content);
        tvIndex = findViewById(R.id.tv_simulate_exam_index);
        tvQuestion = findViewById(R.id.tv_simulate_exam_question);
        tvScore = findViewById(R.id.tv_simulate_exam_score);
        tvSubmit = findViewById(R.id.tv_simulate_exam_submit);
        llOptions = findViewById(R.id.ll_simulate_exam_options);
        // Positions map to papers because the list adapter is built from papers in the same order.
        lvPapers.setOnItemClickListener((parent, view, position, id) -> startExam(papers.get(position)));
        findViewById(R.id.tv_simulate_exam_prev).setOnClickListener(v -> {
            if (current > 0) {
                show(current - 1);
            }
        });
        findViewById(R.id.tv_simulate_exam_next).setOnClickListener(v -> {
            if (current < questions.size() - 1) {
                show(current + 1);
            }
        });
        findViewById(R.id.tv_simulate_exam_card).setOnClickListener(v -> showAnswerCard());
        tvSubmit.setOnClickListener(v -> submit());

        mPresenter.getSimulateExamListInfo(params());
    }

    private void startExam(OfficeDataBean paper) {
        examId = paper.getExamId();
        // The paper list is hidden and the question area shown before the questions arrive.
        lvPapers.setVisibility(View.GONE);
        llExam.setVisibility(View.VISIBLE);
        HashMap<String, Object> map = params();
        map.put("examId", examId);
        mPresenter.getExamListInfo(map);
    }

    private void show(int i) {
        current = i;
        if (questions.isEmpty()) {
            return;
        }
        final QuestionInfoList q = questions.get(i);
        tvIndex.setText((i + 1) + "/" + questions.size());
        tvQuestion.setText(q.getQuestionContent());
        llOptions.removeAllViews();
        List<String> options = q.getOptions() == null ? new ArrayList<String>() : q.getOptions();
        for (int j = 0; j < options.size(); j++) {
            final String letter = letter(j);
            // Only the chosen option is coloured; the correct one is never shown during the exam.
            int color = letter.equals(q.getUserAnswer()) ? Color.parseColor("#1565C0") : TEXT;
            // Every option stays tappable, so an answer can be changed until submit, and each tap
            // redraws the question.
            addOption(llOptions, options.get(j), color).setOnClickListener(v -> {
                q.setUserAnswer(letter);
                // State is set to 1 on any pick, right or not; scoring looks only at the answer
                // letters.
                q.setQuestionLocationState(1);
                show(current);
            });
        }
    }

    private void showAnswerCard() {
        SwitchExamAdapter adapter = new SwitchExamAdapter(R.layout.item_dialog_exam, questions, this, current);
        final Dialog dialog = showCard(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            dialog.dismiss();
            show(position);
        });
    }

    private void submit() {
        if (questions.isEmpty()) {
            return;
        }
        int right = 0;
        for (QuestionInfoList q : questions) {
            // An unanswered question has a null answer and counts as wrong.
            if (q.getUserAnswer() != null && q.getUserAnswer().equals(q.getAnswer())) {
                right++;
            }
        }
        // Disabled before sending, so a second tap can't send another score.
        tvSubmit.setEnabled(false);
        HashMap<String, Object> map = params();
        map.put("examId", examId);
        // Integer division rounds down: 7 right of 9 gives 700 / 9 = 77. The empty check above
        // keeps the divisor from being zero.
        map.put("score", right * 100 / questions.size());
        mPresenter.getAddExamScoreRecordInfo(map);
    }

    @Override
    public void returnSimulateExamListInfo(BaseWordListBean baseListBeanData) {
        papers.clear();
        papers.addAll(baseListBeanData.getData());
        List<String> names = new ArrayList<>();
        for (OfficeDataBean paper : papers) {
            names.add(paper.getExamName());
        }
        lvPapers.setAdapter(new ArrayAdapter<>(this, R.layout.item_exam_text, names));
    }

    @Override
    public void returnExamListInfo(BaseWordListBean baseWordListBean) {
        questions.clear();
        // Only the first element's question list is used; an empty reply or a null list leaves no
        // questions.
        if (!baseWordListBean.getData().isEmpty() && baseWordListBean.getData().get(0).getQuestionInfoList() != null) {
            questions.addAll(baseWordListBean.getData().get(0).getQuestionInfoList());
        }
        // With no questions, show only resets current to 0.
        show(0);
    }

    @Override
    public void returnAddExamScoreRecordInfo(BaseDataListBean baseDataListBean) {
        // Shows the score in the reply, not the one computed locally.
        tvScore.setText("得分：" + baseDataListBean.getData().getScore());
    }
}

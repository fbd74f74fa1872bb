/*
 * Drives MainActivity's class tab, and the exam screens it opens, against the test backend. Each
 * test logs in through LoginActivity or sets the token and VIP fields itself, taps options, then
 * reads the answer-card dialog, list rows and screen texts. Backend answers arrive on the main
 * looper, so every helper first uses waitFor until the expected item or child count appears, and
 * only then reads a row. Tests that log in each use a different phone number, because one backend
 * serves the whole class.
 */
package com.xj.english_levelb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaydenxiao.common.commonutils.SPUtils;
import com.xj.english_levelb.bean.OfficeDataBean;
import com.xj.english_levelb.global.MyApplication;
import com.xj.english_levelb.ui.main.activity.LoginActivity;
import com.xj.english_levelb.ui.main.activity.MainActivity;
import com.xj.english_levelb.ui.main.activity.MemberCenterActivity;
import com.xj.english_levelb.ui.main.activity.exam.AnswerDetailsActivity;
import com.xj.english_levelb.ui.main.activity.exam.CollectActivity;
import com.xj.english_levelb.ui.main.activity.exam.ErrorActivity;
import com.xj.english_levelb.ui.main.activity.exam.PracticeSwitchActivity;
import com.xj.english_levelb.ui.main.activity.exam.RankActivity;
import com.xj.english_levelb.ui.main.activity.exam.SimulateExamActivity;
import com.xj.english_levelb.ui.main.adapter.QuestionAdapter;

import java.util.Collections;
import java.util.Locale;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The class tab and the exam screens it opens, against the backend stand-in. */
public class ExamScreensTest extends AppCase {

    /** Logs in through LoginActivity; a member only when the stand-in's test-only call made one. */
    private static void login(String phone, boolean member) {
        // The member flag is registered under the same token that MainActivity.getToken derives
        // from the phone. It is set before the login tap, so it is already in place when the login
        // screen talks to the server.
        if (member) {
            server.setMember(MainActivity.getToken(phone), "1");
        }
        LoginActivity login = start(LoginActivity.class);
        ((TextView) login.findViewById(R.id.et_login_phone)).setText(phone);
        tap(login, R.id.btn_login);
        // LoginActivity finishing marks the end of the login round trip. Later steps depend on the
        // token and preferences it leaves behind.
        waitFor(login::isFinishing);
    }

    private static MainActivity classTab() {
        MainActivity main = start(MainActivity.class);
        // The third menu item only opens the class tab when a token is present, so callers log in
        // or set access_token first.
        tap(main, R.id.rl_main_menu_three);
        return main;
    }

    private static String bankRow(MainActivity main, int position) {
        RecyclerView banks = main.findViewById(R.id.rv_fragment_question);
        // The bank list fills asynchronously. Waiting for both banks keeps row() from asking for a
        // view holder that does not exist yet. A count text such as "0/4题" means done questions
        // over the bank's total.
        waitFor(() -> banks.getAdapter().getItemCount() == 2);
        return ((TextView) row(banks, position).findViewById(R.id.tv_item_question_count)).getText().toString();
    }

    private static void choose(Activity screen, int options, int option) {
        ViewGroup box = screen.findViewById(options);
        // The four option views are added once the question has loaded. Tapping earlier would pass
        // a null child, and tap() asserts it is not null.
        waitFor(() -> box.getChildCount() == 4);
        tap(box.getChildAt(option));
    }

    /** Backgrounds of the answer card's numbers, as drawable ids. */
    private static int[] card(Activity screen, int control) {
        tap(screen, control);
        // Tapping the card control has just opened this dialog, so the latest dialog is the answer
        // card.
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView grid = dialog.findViewById(R.id.rv_dialog_answer_card);
        int[] states = new int[grid.getAdapter().getItemCount()];
        for (int i = 0; i < states.length; i++) {
            View number = row(grid, i).findViewById(R.id.tv_item_dialog_question_number);
            // getCreatedFromResId gives the drawable resource the background came from. This lets
            // each number's state be compared by resource id instead of by pixels.
            states[i] = shadowOf(number.getBackground()).getCreatedFromResId();
        }
        // Dismissed so that later dialog lookups and taps do not land on the stale card.
        dialog.dismiss();
        return states;
    }

    private static void listShows(Activity screen, String... texts) {
        RecyclerView list = screen.findViewById(R.id.rv_collect);
        // Waiting for an exact count also covers deletes: called with no texts, it waits until the
        // list is empty.
        waitFor(() -> list.getAdapter().getItemCount() == texts.length);
        for (int i = 0; i < texts.length; i++) {
            assertEquals(texts[i], ((TextView) row(list, i).findViewById(R.id.tv_item_collect_content)).getText().toString());
        }
    }

    @Test
    public void classTabShowsBanksWithDoneCountsAndExamCount() {
        login("13900000001", false);
        MainActivity main = classTab();
        // A fresh user has done none of either bank's four questions. The exam count loads
        // separately, so it gets its own wait.
        assertEquals("0/4题", bankRow(main, 0));
        assertEquals("0/4题", bankRow(main, 1));
        waitFor(() -> text(main, R.id.tv_activity_exam_count).equals("0"));
    }

    @Test
    public void bankRowShowsPartProgressWhereTheDecimalIsAComma() {
        Locale locale = Locale.getDefault();
        // German formatting writes decimals with a comma, for example 0,33. The row must still
        // produce progress 33 for 1 of 3 done (33.3%). The old default is restored in finally, so
        // later tests keep their locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            OfficeDataBean bank = new OfficeDataBean();
            bank.setDoneAmount(1);
            bank.setRepoAmount(3);
            RecyclerView banks = new RecyclerView(app());
            banks.setLayoutManager(new LinearLayoutManager(app()));
            // The adapter is fed one bank directly, so no backend call takes part. The started
            // MainActivity only serves as the adapter's activity argument.
            banks.setAdapter(new QuestionAdapter(R.layout.item_question, Collections.singletonList(bank), start(MainActivity.class)));
            assertEquals(33, ((ZzHorizontalProgressBar) row(banks, 0).findViewById(R.id.pb_item_question_progress)).getProgress());
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void examPracticeAndBankRowsFollowTheGate() {
        MyApplication.openVip = 1;
        MyApplication.access_token = "token";
        MainActivity main = classTab();
        bankRow(main, 0);
        View bank = row(main.findViewById(R.id.rv_fragment_question), 0).findViewById(R.id.ll_item_question_start);
        // no token
        tap(main, R.id.rl_fragment_question_exam);
        // Each next() consumes the started intent, so the following check sees only what the next
        // tap starts. The exam and practice entries go to login here even though access_token is
        // set, because no sso token is stored yet.
        next(main, LoginActivity.class);
        tap(main, R.id.rl_fragment_question_start);
        next(main, LoginActivity.class);
        // access_token is emptied before the bank tap, so the bank row is tried with neither token
        // present.
        MyApplication.access_token = "";
        tap(bank);
        next(main, LoginActivity.class);
        // logged in, VIP switch on, not a member
        SPUtils.setSharedStringData(main, "app_sso_token", "token");
        MyApplication.access_token = "token";
        tap(main, R.id.rl_fragment_question_exam);
        // With both tokens present, the VIP switch on (openVip 1) and the member flag still false,
        // all three entries lead to the member center.
        next(main, MemberCenterActivity.class);
        tap(main, R.id.rl_fragment_question_start);
        next(main, MemberCenterActivity.class);
        tap(bank);
        next(main, MemberCenterActivity.class);
        // VIP switch off
        MyApplication.openVip = 0;
        tap(main, R.id.rl_fragment_question_exam);
        next(main, SimulateExamActivity.class);
        tap(main, R.id.rl_fragment_question_start);
        next(main, PracticeSwitchActivity.class);
        tap(bank);
        assertEquals("1", next(main, AnswerDetailsActivity.class).getStringExtra("repoId"));
        // member
        MyApplication.openVip = 1;
        // With the switch back on, the member flag alone is enough to open the same screens.
        SPUtils.setSharedBooleanData(main, "member", true);
        tap(main, R.id.rl_fragment_question_exam);
        next(main, SimulateExamActivity.class);
        tap(main, R.id.rl_fragment_question_start);
        next(main, PracticeSwitchActivity.class);
        tap(bank);
        next(main, AnswerDetailsActivity.class);
    }

    @Test
    public void practiceRecordsAnswersShownInCardAndClassRow() {
        MyApplication.openVip = 1;
        login("13900000002", true);
        MainActivity main = classTab();
        tap(main, R.id.rl_fragment_question_start);
        PracticeSwitchActivity practice = follow(main, PracticeSwitchActivity.class);
        ListView banks = practice.findViewById(R.id.lv_practice_switch);
        waitFor(() -> banks.getAdapter().getCount() == 2);
        // getView with a null convertView builds a fresh row. The tag shows the bank name with its
        // question count, 4.
        assertEquals("Vocabulary and Grammar(4)", ((TextView) banks.getAdapter().getView(0, null, banks).findViewById(R.id.tv_tag)).getText().toString());
        // Clicks position 0 through the ListView's item listener; the row view itself is not
        // needed.
        banks.performItemClick(null, 0, 0);
        AnswerDetailsActivity answer = follow(practice, AnswerDetailsActivity.class);

        // Option index 1 is the right answer for question one. On question two, index 3 is wrong,
        // and the result line names A as correct.
        choose(answer, R.id.ll_answer_details_options, 1);
        assertEquals("回答正确", text(answer, R.id.tv_answer_details_result));
        tap(answer, R.id.tv_answer_details_next);
        choose(answer, R.id.ll_answer_details_options, 3);
        assertEquals("回答错误，正确答案 A", text(answer, R.id.tv_answer_details_result));
        tap(answer, R.id.tv_answer_details_next);
        // After two answers and two next taps the screen stands on question three. The card shows
        // green for right, red for wrong, the current question's own style, and a grey outline for
        // the unanswered fourth question.
        int[] states = card(answer, R.id.tv_answer_details_card);
        assertEquals(R.drawable.conor_green_10_1, states[0]);
        assertEquals(R.drawable.conor_red_10, states[1]);
        assertEquals(R.drawable.conor_baclk_10_1, states[2]);
        assertEquals(R.drawable.conor__gray_10_line, states[3]);

        // A fresh class tab now counts the two answered questions, so answers were stored on the
        // backend.
        assertEquals("2/4题", bankRow(classTab(), 0));
        // a new visit reads the answers back
        AnswerDetailsActivity again = start(AnswerDetailsActivity.class, answer.getIntent());
        waitFor(() -> text(again, R.id.tv_answer_details_result).equals("回答正确"));
    }

    @Test
    public void errorAndCollectListsFollowPracticeAndDeletes() {
        login("13900000003", true);
        AnswerDetailsActivity answer = start(AnswerDetailsActivity.class,
                new android.content.Intent(app(), AnswerDetailsActivity.class).putExtra("repoId", "2"));
        // Option index 0 is answered wrong on bank "2", so the question should turn up in the
        // error list. The collect tap only shows "已收藏" once the server has replied.
        choose(answer, R.id.ll_answer_details_options, 0);
        tap(answer, R.id.tv_answer_details_collect);
        waitFor(() -> text(answer, R.id.tv_answer_details_collect).equals("已收藏"));
        String question = text(answer, R.id.tv_answer_details_question);

        ErrorActivity errors = start(ErrorActivity.class);
        listShows(errors, question);
        // Deleting the only row must empty each list, which listShows with no texts waits for.
        tap(row(errors.findViewById(R.id.rv_collect), 0).findViewById(R.id.tv_item_collect_delete));
        listShows(errors);

        CollectActivity collects = start(CollectActivity.class);
        listShows(collects, question);
        tap(row(collects.findViewById(R.id.rv_collect), 0).findViewById(R.id.tv_item_collect_delete));
        listShows(collects);
    }

    @Test
    public void examScoreIsStoredCountedAndRanked() {
        MyApplication.openVip = 1;
        login("13900000004", true);
        MainActivity main = classTab();
        tap(main, R.id.rl_fragment_question_exam);
        SimulateExamActivity exam = follow(main, SimulateExamActivity.class);
        ListView papers = exam.findViewById(R.id.lv_simulate_exam_papers);
        // Exactly one paper is offered, and clicking position 0 starts it.
        waitFor(() -> papers.getAdapter().getCount() == 1);
        papers.performItemClick(null, 0, 0);
        choose(exam, R.id.ll_simulate_exam_options, 1);
        tap(exam, R.id.tv_simulate_exam_next);
        choose(exam, R.id.ll_simulate_exam_options, 2);
        // During the exam, answered numbers share one grey style whether right or wrong, and the
        // untouched third question has the grey outline.
        int[] states = card(exam, R.id.tv_simulate_exam_card);
        assertEquals(R.drawable.conor_gray_10_e2e2e2, states[0]);
        assertEquals(R.drawable.conor_gray_10_e2e2e2, states[1]);
        assertEquals(R.drawable.conor__gray_10_line, states[2]);
        tap(exam, R.id.tv_simulate_exam_submit);
        // Submitting two answers gives a score of 50.
        waitFor(() -> text(exam, R.id.tv_simulate_exam_score).equals("得分：50"));

        MainActivity again = classTab();
        waitFor(() -> text(again, R.id.tv_activity_exam_count).equals("1"));
        RankActivity rank = start(RankActivity.class);
        // Only this test in the class submits an exam, so this user ranks first, has no one above,
        // and the list holds a single row.
        waitFor(() -> text(rank, R.id.tv_rank_mine).equals("我的排名：1  最高分：50"));
        assertEquals("上一名：无", text(rank, R.id.tv_rank_up));
        assertTrue(text(rank, R.id.tv_rank_active).endsWith("考试：1"));
        ListView rows = rank.findViewById(R.id.lv_rank);
        assertEquals(1, rows.getAdapter().getCount());
    }
}

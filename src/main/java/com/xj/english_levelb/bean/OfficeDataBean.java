/*
 * One shared row type for question banks, questions, answer records, exam papers and rankings.
 * Each endpoint fills only the fields of its kind, and the rest keep null or 0. BaseWordListBean
 * carries many rows and BaseDataListBean one. A bank row may nest its own answer records in
 * recordList, which are again OfficeDataBean. Because the numeric fields are primitive ints, a
 * field missing from the JSON cannot be told apart from a real 0.
 */
package com.xj.english_levelb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 题库、题目、答题记录、试卷、排名共用的一行数据
 */
public class OfficeDataBean implements Serializable {
    /**
     * 题库
     */
    private String repoId;
    private String repoName;
    /**
     * Number of questions in the bank. It reads 0 when the row is not a bank row.
     */
    private int repoAmount;
    /**
     * Questions already done in this bank, paired with repoAmount; nothing here ties the two
     * together.
     */
    private int doneAmount;
    /**
     * 题目
     */
    private String questionId;
    private String questionContent;
    /**
     * 选项，如 "A. apple"
     */
    private List<String> options;
    /**
     * 正确答案字母 "A".."D"
     */
    private String answer;
    /**
     * The same form as answer, a letter string, so compare the two with equals rather than ==.
     */
    private String userAnswer;
    /**
     * 0 未做，1 做对，2 做错
     */
    private int questionLocationState;
    /**
     * 1 已收藏
     */
    private int collectFlag;
    /**
     * 本用户在该题库的答题记录
     */
    private List<OfficeDataBean> recordList;
    /**
     * 试卷
     */
    private String examId;
    private String examName;
    /**
     * Questions of an exam paper use the smaller QuestionInfoList type. Its state tells only
     * answered from unanswered, not right from wrong.
     */
    private List<QuestionInfoList> questionInfoList;
    /**
     * 次数、排名
     */
    private int examCount;
    /**
     * rank and score read 0 on rows that do not carry them, the same as a real rank or score of 0.
     */
    private int rank;
    private int score;
    /**
     * Name shown on ranking rows; null on question and bank rows.
     */
    private String userName;
    /**
     * Count of correct answers; 0 when absent.
     */
    private int rightAmount;

    public String getRepoId() {
        return repoId;
    }

    public void setRepoId(String repoId) {
        this.repoId = repoId;
    }

    public String getRepoName() {
        return repoName;
    }

    public void setRepoName(String repoName) {
        this.repoName = repoName;
    }

    public int getRepoAmount() {
        return repoAmount;
    }

    public void setRepoAmount(int repoAmount) {
        this.repoAmount = repoAmount;
    }

    public int getDoneAmount() {
        return doneAmount;
    }

    public void setDoneAmount(int doneAmount) {
        this.doneAmount = doneAmount;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    /**
     * May be null when the JSON has no options, so check before indexing.
     */
    public List<String> getOptions() {
        return options;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    /**
     * Returns 0, 1 or 2 as described on the field. A missing value reads 0, the same as not done.
     */
    public int getQuestionLocationState() {
        return questionLocationState;
    }

    public void setQuestionLocationState(int questionLocationState) {
        this.questionLocationState = questionLocationState;
    }

    /**
     * Any value other than 1, including the 0 of a missing field, means not collected.
     */
    public int getCollectFlag() {
        return collectFlag;
    }

    public void setCollectFlag(int collectFlag) {
        this.collectFlag = collectFlag;
    }

    /**
     * Null rather than an empty list when the JSON lacks the field, so check before iterating.
     */
    public List<OfficeDataBean> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<OfficeDataBean> recordList) {
        this.recordList = recordList;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    /**
     * Null on rows that are not exam papers.
     */
    public List<QuestionInfoList> getQuestionInfoList() {
        return questionInfoList;
    }

    public void setQuestionInfoList(List<QuestionInfoList> questionInfoList) {
        this.questionInfoList = questionInfoList;
    }

    public int getExamCount() {
        return examCount;
    }

    public void setExamCount(int examCount) {
        this.examCount = examCount;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getRightAmount() {
        return rightAmount;
    }

    public void setRightAmount(int rightAmount) {
        this.rightAmount = rightAmount;
    }
}

/*
 * One question inside an exam paper, the element type of OfficeDataBean.questionInfoList. It
 * repeats the question fields of OfficeDataBean without the collect flag, and its state tracks
 * only whether the question was answered.
 */
package com.xj.english_levelb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 试卷中的一道题
 */
public class QuestionInfoList implements Serializable {
    private String questionId;
    private String questionContent;
    /**
     * 选项，如 "A. apple"
     */
    private List<String> options;
    /**
     * 正确答案字母
     */
    private String answer;
    /**
     * A letter string like answer, left null when the JSON lacks it.
     */
    private String userAnswer;
    /**
     * 0 未答，1 已答
     */
    private int questionLocationState;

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
     * Only 0 or 1 here, unlike OfficeDataBean, where 2 means wrong. Code shared by both types must
     * not expect 2 from this one.
     */
    public int getQuestionLocationState() {
        return questionLocationState;
    }

    public void setQuestionLocationState(int questionLocationState) {
        this.questionLocationState = questionLocationState;
    }
}

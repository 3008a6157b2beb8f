package com.almevel.lib_liveplayer.live.answersheet;

/**
 * The answer sheet the teacher pushes (signal 40): 1 single or 2 multiple choice, how many options,
 * and the seconds there are to answer.
 */
public class AnswerInfo {
    private int questionType;
    private int optionCount;
    private long answerTime;

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public int getOptionCount() {
        return optionCount;
    }

    public void setOptionCount(int optionCount) {
        this.optionCount = optionCount;
    }

    public long getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(long answerTime) {
        this.answerTime = answerTime;
    }
}

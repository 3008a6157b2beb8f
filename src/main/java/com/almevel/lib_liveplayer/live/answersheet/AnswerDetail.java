package com.almevel.lib_liveplayer.live.answersheet;

/**
 * A student's answer to the answer sheet (signal 41): the chosen letters and who chose them.
 */
public class AnswerDetail {
    private String[] selectedAnswers;
    private String userId;
    private String userName;

    public String[] getSelectedAnswers() {
        return selectedAnswers;
    }

    public void setSelectedAnswers(String[] selectedAnswers) {
        this.selectedAnswers = selectedAnswers;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}

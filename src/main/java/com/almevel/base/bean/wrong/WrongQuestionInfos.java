/*
 * Serializable record for one question: its id, a list of source strings, a list of per-blank
 * answers and a list of remarks. The setters keep the given list references, so changes the caller
 * makes to a list later show through the getters. Each list stays null until set.
 */
package com.almevel.base.bean.wrong;

import com.almevel.base.bean.WrongRemark;
import java.io.Serializable;
import java.util.List;

public class WrongQuestionInfos implements Serializable {
    private List<String> sources;
    private List<BlankAnswerVOSBean> blankAnswerVOS;
    private List<WrongRemark> remarks;
    private String questionId;

    public List<String> getSources() {
        return sources;
    }

    public void setSources(List<String> sources) {
        this.sources = sources;
    }

    public List<BlankAnswerVOSBean> getBlankAnswerVOS() {
        return blankAnswerVOS;
    }

    public void setBlankAnswerVOS(List<BlankAnswerVOSBean> blankAnswerVOS) {
        this.blankAnswerVOS = blankAnswerVOS;
    }

    public List<WrongRemark> getRemarks() {
        return remarks;
    }

    public void setRemarks(List<WrongRemark> remarks) {
        this.remarks = remarks;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    /**
     * Static nested, so an entry can be created and serialized without an outer instance. It holds
     * one answer text and its status text, both stored unchanged.
     */
    public static class BlankAnswerVOSBean implements Serializable {
        private String singleAnswer;
        private String singleStatus;

        public String getSingleAnswer() {
            return singleAnswer;
        }

        public void setSingleAnswer(String singleAnswer) {
            this.singleAnswer = singleAnswer;
        }

        public String getSingleStatus() {
            return singleStatus;
        }

        public void setSingleStatus(String singleStatus) {
            this.singleStatus = singleStatus;
        }
    }
}

/*
 * Describes an upload as an operation type with its operTypeName and a list of question entries.
 * Each QuestionInfo can hold its own list of QuestionInfo children, so the questions form a tree
 * of any depth, and all scores and ids are Strings.
 */
package com.almevel.base.bean;

import java.io.Serializable;
import java.util.List;

public class UploadAnalysisiInfo implements Serializable {
    private String operTypes;
    private String operTypeName;
    private List<QuestionInfo> questionInfos;

    public String getOperTypes() {
        return operTypes;
    }

    public void setOperTypes(String operTypes) {
        this.operTypes = operTypes;
    }

    public String getOperTypeName() {
        return operTypeName;
    }

    public void setOperTypeName(String operTypeName) {
        this.operTypeName = operTypeName;
    }

    public List<QuestionInfo> getQuestionInfos() {
        return questionInfos;
    }

    public void setQuestionInfos(List<QuestionInfo> questionInfos) {
        this.questionInfos = questionInfos;
    }

    /**
     * Refers to itself through subQuestions, so code that walks the tree must recurse or use a
     * stack. It must also treat a null child list as a leaf, since the field is null until set.
     */
    public static class QuestionInfo implements Serializable {
        private String filterType;
        private String questionId;
        /**
         * score is text, so summing a parent's children requires parsing each one.
         */
        private String score;
        private List<QuestionInfo> subQuestions;

        public String getFilterType() {
            return filterType;
        }

        public void setFilterType(String filterType) {
            this.filterType = filterType;
        }

        public String getQuestionId() {
            return questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public List<QuestionInfo> getSubQuestions() {
            return subQuestions;
        }

        public void setSubQuestions(List<QuestionInfo> subQuestions) {
            this.subQuestions = subQuestions;
        }
    }
}

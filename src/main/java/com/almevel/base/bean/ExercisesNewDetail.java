/*
 * Describes a question pack in full: its questions, name and id, scope and grade as code plus
 * name, subject and phase lists, and a three-level tree of ordering templates. At the top, each
 * QuestionOrderInfoTemplatesBean groups detail templates under an operation type; each
 * PackOrCartDetailTemplatesBean names one question with a count and a score and holds sub-question
 * templates with int scores. Every nested class is static and implements Serializable itself, as
 * Java serialization needs for each object in the graph.
 */
package com.almevel.base.bean;

import java.io.Serializable;
import java.util.List;

public class ExercisesNewDetail implements Serializable {
    private List<ResQuestionListBean> questions;
    /**
     * Ordering data kept beside questions; nothing here checks that each template's questionId
     * matches an entry in questions.
     */
    private List<QuestionOrderInfoTemplatesBean> questionOrderInfoTemplates;
    private String packName;
    private String scopeName;
    /**
     * scope and scopeName, like appliedGrade and appliedgradeName, are set separately and nothing
     * keeps code and name in step; note the lowercase g in appliedgradeName, which its getter and
     * setter copy.
     */
    private String scope;
    private String appliedgradeName;
    private String appliedGrade;
    /**
     * Three separate lists; nothing enforces equal lengths or that index i lines up across them.
     */
    private List<String> subjectNames;
    private List<String> phaseCodes;
    private List<String> subjectIds;
    private String packId;

    public List<ResQuestionListBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<ResQuestionListBean> questions) {
        this.questions = questions;
    }

    public List<QuestionOrderInfoTemplatesBean> getQuestionOrderInfoTemplates() {
        return questionOrderInfoTemplates;
    }

    public void setQuestionOrderInfoTemplates(List<QuestionOrderInfoTemplatesBean> questionOrderInfoTemplates) {
        this.questionOrderInfoTemplates = questionOrderInfoTemplates;
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public String getScopeName() {
        return scopeName;
    }

    public void setScopeName(String scopeName) {
        this.scopeName = scopeName;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getAppliedgradeName() {
        return appliedgradeName;
    }

    public void setAppliedgradeName(String appliedgradeName) {
        this.appliedgradeName = appliedgradeName;
    }

    public String getAppliedGrade() {
        return appliedGrade;
    }

    public void setAppliedGrade(String appliedGrade) {
        this.appliedGrade = appliedGrade;
    }

    public List<String> getSubjectNames() {
        return subjectNames;
    }

    public void setSubjectNames(List<String> subjectNames) {
        this.subjectNames = subjectNames;
    }

    public List<String> getPhaseCodes() {
        return phaseCodes;
    }

    public void setPhaseCodes(List<String> phaseCodes) {
        this.phaseCodes = phaseCodes;
    }

    public List<String> getSubjectIds() {
        return subjectIds;
    }

    public void setSubjectIds(List<String> subjectIds) {
        this.subjectIds = subjectIds;
    }

    public String getPackId() {
        return packId;
    }

    public void setPackId(String packId) {
        this.packId = packId;
    }

    /**
     * A group of detail templates under operTypeName; operTypes is one String, not a list.
     */
    public static class QuestionOrderInfoTemplatesBean implements Serializable {
        private String operTypeName;
        /**
         * Written with the qualified name, but it is the same nested type declared below.
         */
        private List<QuestionOrderInfoTemplatesBean.PackOrCartDetailTemplatesBean> packOrCartDetailTemplates;
        private String operTypes;

        public String getOperTypeName() {
            return operTypeName;
        }

        public void setOperTypeName(String operTypeName) {
            this.operTypeName = operTypeName;
        }

        public List<QuestionOrderInfoTemplatesBean.PackOrCartDetailTemplatesBean> getPackOrCartDetailTemplates() {
            return packOrCartDetailTemplates;
        }

        public void setPackOrCartDetailTemplates(List<QuestionOrderInfoTemplatesBean.PackOrCartDetailTemplatesBean> packOrCartDetailTemplates) {
            this.packOrCartDetailTemplates = packOrCartDetailTemplates;
        }

        public String getOperTypes() {
            return operTypes;
        }

        public void setOperTypes(String operTypes) {
            this.operTypes = operTypes;
        }

        public static class PackOrCartDetailTemplatesBean implements Serializable {
            private String questionId;
            private List<QuestionOrderInfoTemplatesBean.PackOrCartDetailTemplatesBean.PackOrCartSubQuestionDetailTemplate> packOrCartSubQuestionDetailTemplates;
            private String operTypeName;
            private String operType;
            /**
             * Stored as given; nothing here ties num to the number of sub-question templates.
             */
            private int num;
            /**
             * This score is a String while the sub-question score below is an int, so moving
             * values between them needs conversion: "2.5" parses as a number but cannot become an
             * int without rounding.
             */
            private String score;

            public String getQuestionId() {
                return questionId;
            }

            public void setQuestionId(String questionId) {
                this.questionId = questionId;
            }

            public List<QuestionOrderInfoTemplatesBean.PackOrCartDetailTemplatesBean.PackOrCartSubQuestionDetailTemplate> getPackOrCartSubQuestionDetailTemplates() {
                return packOrCartSubQuestionDetailTemplates;
            }

            public void setPackOrCartSubQuestionDetailTemplates(List<QuestionOrderInfoTemplatesBean.PackOrCartDetailTemplatesBean.PackOrCartSubQuestionDetailTemplate> packOrCartSubQuestionDetailTemplates) {
                this.packOrCartSubQuestionDetailTemplates = packOrCartSubQuestionDetailTemplates;
            }

            public String getOperTypeName() {
                return operTypeName;
            }

            public void setOperTypeName(String operTypeName) {
                this.operTypeName = operTypeName;
            }

            public String getOperType() {
                return operType;
            }

            public void setOperType(String operType) {
                this.operType = operType;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            /**
             * Carries only an int score and no id, so within this class an entry is known only by
             * its position in the parent's list.
             */
            public static class PackOrCartSubQuestionDetailTemplate implements Serializable {
                private int score;

                public int getScore() {
                    return score;
                }

                public void setScore(int score) {
                    this.score = score;
                }
            }

            /**
             * Declares no fields or methods, so an instance carries no data.
             */
            public static class SubPackOrCartDetailTemplatesBean implements Serializable {
            }
        }
    }
}

/*
 * Holds one pack: its id and name, its questions, and templates that record per-question entries.
 * The templates nest three deep. A QuestionOrderInfoTemplates holds PackOrCartDetailTemplatesBean
 * entries. Each entry has a question id, a num, a list of scores and its own
 * SubPackOrCartDetailTemplatesBean entries, each with a single float score. Nothing here checks
 * that template question ids match those in the questions list.
 */
package com.almevel.base.bean;

import java.io.Serializable;
import java.util.List;

public class QuestionPackage implements Serializable {
    /**
     * Null until set. When the pack is serialized, each question's transient parent and built
     * sub-question list are not written, so after reading back getSubQuestions rebuilds the
     * children from the server's list.
     */
    private List<ResQuestionListBean> questions;
    private List<QuestionOrderInfoTemplates> questionOrderInfoTemplates;
    private String packId;
    private String packName;

    public List<ResQuestionListBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<ResQuestionListBean> questions) {
        this.questions = questions;
    }

    public List<QuestionOrderInfoTemplates> getQuestionOrderInfoTemplates() {
        return questionOrderInfoTemplates;
    }

    public void setQuestionOrderInfoTemplates(List<QuestionOrderInfoTemplates> questionOrderInfoTemplates) {
        this.questionOrderInfoTemplates = questionOrderInfoTemplates;
    }

    public String getPackId() {
        return packId;
    }

    public void setPackId(String packId) {
        this.packId = packId;
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public static class QuestionOrderInfoTemplates implements Serializable {
        /**
         * The type is qualified by its outer class name, which names the same nested class as the
         * plain name.
         */
        private List<QuestionOrderInfoTemplates.PackOrCartDetailTemplatesBean> packOrCartDetailTemplates;

        public List<QuestionOrderInfoTemplates.PackOrCartDetailTemplatesBean> getPackOrCartDetailTemplates() {
            return packOrCartDetailTemplates;
        }

        public void setPackOrCartDetailTemplates(List<QuestionOrderInfoTemplates.PackOrCartDetailTemplatesBean> packOrCartDetailTemplates) {
            this.packOrCartDetailTemplates = packOrCartDetailTemplates;
        }

        /**
         * Static nested, so entries can be made without an enclosing template object.
         */
        public static class PackOrCartDetailTemplatesBean implements Serializable {
            private String questionId;
            /**
             * Defaults to 0 when never set.
             */
            private int num;
            /**
             * A list of boxed Floats, unlike the single float of a sub-entry. Unboxing a null
             * element throws NullPointerException.
             */
            private List<Float> score;
            /**
             * The sub-entries of a composite question's entry. Null until set.
             */
            private List<QuestionOrderInfoTemplates.PackOrCartDetailTemplatesBean.SubPackOrCartDetailTemplatesBean> packOrCartSubQuestionDetailTemplates;

            public String getQuestionId() {
                return questionId;
            }

            public void setQuestionId(String questionId) {
                this.questionId = questionId;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public List<Float> getScore() {
                return score;
            }

            public void setScore(List<Float> score) {
                this.score = score;
            }

            public List<QuestionOrderInfoTemplates.PackOrCartDetailTemplatesBean.SubPackOrCartDetailTemplatesBean> getPackOrCartSubQuestionDetailTemplates() {
                return packOrCartSubQuestionDetailTemplates;
            }

            public void setPackOrCartSubQuestionDetailTemplates(List<QuestionOrderInfoTemplates.PackOrCartDetailTemplatesBean.SubPackOrCartDetailTemplatesBean> packOrCartSubQuestionDetailTemplates) {
                this.packOrCartSubQuestionDetailTemplates = packOrCartSubQuestionDetailTemplates;
            }

            /**
             * The deepest level. It has no further nesting, and its score is one primitive float
             * that defaults to 0.0.
             */
            public static class SubPackOrCartDetailTemplatesBean implements Serializable {
                private String questionId;
                private int num;
                private float score;

                public String getQuestionId() {
                    return questionId;
                }

                public void setQuestionId(String questionId) {
                    this.questionId = questionId;
                }

                public int getNum() {
                    return num;
                }

                public void setNum(int num) {
                    this.num = num;
                }

                public float getScore() {
                    return score;
                }

                public void setScore(float score) {
                    this.score = score;
                }
            }
        }
    }
}

/*
 * Serializable basket of questions: a flat list of ResQuestionListBean, a packName, and a
 * CartInfoBean tree that nests groups, then questions, then sub-question scores. Only the three
 * top-level fields have setters; each nested class exposes getters alone, so its fields can be
 * read but not assigned from outside the class, and a nested instance built with new holds null
 * references and a zero score.
 */
package com.almevel.base.bean;

import java.io.Serializable;
import java.util.List;

public class QuestionBasketBean implements Serializable {
    /**
     * Held separately from cartInfo; nothing here checks that these questions match the questionId
     * values inside the cart's groups.
     */
    private List<ResQuestionListBean> questionList;
    private String packName;

    public List<ResQuestionListBean> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<ResQuestionListBean> questionList) {
        this.questionList = questionList;
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    /** The basket's id and how its questions are grouped and scored. */
    private CartInfoBean cartInfo;

    public CartInfoBean getCartInfo() {
        return cartInfo;
    }

    public void setCartInfo(CartInfoBean cartInfo) {
        this.cartInfo = cartInfo;
    }

    public static class CartInfoBean implements Serializable {
        private String cartId;
        private List<QuestionOrderInfosBean> questionOrderInfos;

        public String getCartId() {
            return cartId;
        }

        public List<QuestionOrderInfosBean> getQuestionOrderInfos() {
            return questionOrderInfos;
        }

        /** One group of the basket: its title, its question types and its questions in order. */
        public static class QuestionOrderInfosBean implements Serializable {
            private String operTypeName;
            /**
             * A single string, not a list; this class does not split or parse it.
             */
            private String operTypes;
            private List<DetailsBean> details;

            public String getOperTypeName() {
                return operTypeName;
            }

            public String getOperTypes() {
                return operTypes;
            }

            public List<DetailsBean> getDetails() {
                return details;
            }

            /** One question of a group: its learning areas and books, its score and its parts' scores. */
            public static class DetailsBean implements Serializable {
                private String questionId;
                private List<String> subjectIds;
                private List<String> bookIds;
                private List<String> subjectNames;
                /**
                 * A list of boxed Float, so elements may be null, unlike the primitive float score
                 * in SubQuestionDetailsBean, which reads 0 when unset.
                 */
                private List<Float> score;
                /**
                 * May be null or empty; the getter returns the stored list, so callers should
                 * check it before indexing.
                 */
                private List<SubQuestionDetailsBean> subQuestionDetails;

                public String getQuestionId() {
                    return questionId;
                }

                public List<String> getSubjectIds() {
                    return subjectIds;
                }

                public List<String> getBookIds() {
                    return bookIds;
                }

                public List<String> getSubjectNames() {
                    return subjectNames;
                }

                public List<Float> getScore() {
                    return score;
                }

                public List<SubQuestionDetailsBean> getSubQuestionDetails() {
                    return subQuestionDetails;
                }

                /**
                 * Holds a single primitive score; no method here assigns it.
                 */
                public static class SubQuestionDetailsBean implements Serializable {
                    private float score;

                    public float getScore() {
                        return score;
                    }
                }
            }
        }
    }
}

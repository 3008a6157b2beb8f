/*
 * Holds the data for saving a set of questions: a list of per-question detail items plus two
 * operation type strings. Each item carries the question id, a list of scores, the book, chapter,
 * point and subject ids it is linked to, and a list of sub-question entries. Each sub-question
 * entry repeats those link lists and holds a single score. Unlike the other entity classes in this
 * package, none of these types implements Serializable. The example comments show id lists written
 * as JSON text inside strings, while the fields here are typed List<String>.
 */
package com.almevel.mumuclass.lib_common.entity;

import java.util.List;

public class SaveQuestionBean {


    /**
     * details : [{"bookIds":"[\"b70862cd53144f29ae0019b1736cbac1\"]","chooseChapterIds":"[\"99d2cb01395846e1a6c950708eaa3f3b\"]","choosePointIds":"[\"26f83f54181f4b518a257b7a427d7c14\"]","questionId":"7d638b37c3d5481ca9af1dbde803ffdf","score":"[22.0]","subQuestionDetails":[{"bookIds":"[\"b70862cd53144f29ae0019b1736cbac1\"]","chooseChapterIds":"[\"99d2cb01395846e1a6c950708eaa3f3b\"]","choosePointIds":"[\"26f83f54181f4b518a257b7a427d7c14\"]","questionId":"63","score":"6","subjectId":"3ae846b2c28849cbba379ccfcdcd235a"}],"subjectIds":"[\"3ae846b2c28849cbba379ccfcdcd235a\"]"}]
     * operTypeName :
     * operTypes :
     */

    private List<ItemSaveQuestionBean> details;
    /**
     * Both operTypeName and operTypes are plain strings; the example above leaves them blank.
     */
    private String operTypeName;
    private String operTypes;

    public List<ItemSaveQuestionBean> getDetails() {
        return details;
    }

    public String getOperTypeName() {
        return operTypeName;
    }

    public String getOperTypes() {
        return operTypes;
    }

    public void setDetails(List<ItemSaveQuestionBean> details) {
        this.details = details;
    }

    public void setOperTypeName(String operTypeName) {
        this.operTypeName = operTypeName;
    }

    public void setOperTypes(String operTypes) {
        this.operTypes = operTypes;
    }

    /**
     * Detail for one top-level question. Every list field starts null and is returned as the
     * stored reference, so edits through a getter change this item.
     */
    public static class ItemSaveQuestionBean {
        /**
         * bookIds : ["b70862cd53144f29ae0019b1736cbac1"]
         * chooseChapterIds : ["99d2cb01395846e1a6c950708eaa3f3b"]
         * choosePointIds : ["26f83f54181f4b518a257b7a427d7c14"]
         * questionId : 7d638b37c3d5481ca9af1dbde803ffdf
         * score : [22.0]
         * subQuestionDetails : [{"bookIds":"[\"b70862cd53144f29ae0019b1736cbac1\"]","chooseChapterIds":"[\"99d2cb01395846e1a6c950708eaa3f3b\"]","choosePointIds":"[\"26f83f54181f4b518a257b7a427d7c14\"]","questionId":"63","score":"6","subjectId":"3ae846b2c28849cbba379ccfcdcd235a"}]
         * subjectIds : ["3ae846b2c28849cbba379ccfcdcd235a"]
         */

        private List<String> bookIds;
        /**
         * Chapter and point ids attached to the question, each a list that may hold several ids.
         */
        private List<String> chooseChapterIds;
        private List<String> choosePointIds;
        private String questionId;
        /**
         * Scores as a list of Float, for example the single value 22.0 in the example above.
         * Sub-question scores are kept as a String instead, so the two levels need different
         * handling before arithmetic.
         */
        private List<Float> score;
        /**
         * Sub-question entries; the example shows one with questionId 63 and score 6.
         */
        private List<SubSaveQuestionBean> subQuestionDetails;
        private List<String> subjectIds;

        public List<String> getBookIds() {
            return bookIds;
        }

        public List<String> getChooseChapterIds() {
            return chooseChapterIds;
        }

        public List<String> getChoosePointIds() {
            return choosePointIds;
        }

        public String getQuestionId() {
            return questionId;
        }

        public List<Float> getScore() {
            return score;
        }

        public List<SubSaveQuestionBean> getSubQuestionDetails() {
            return subQuestionDetails;
        }

        public List<String> getSubjectIds() {
            return subjectIds;
        }

        public void setBookIds(List<String> bookIds) {
            this.bookIds = bookIds;
        }

        public void setChooseChapterIds(List<String> chooseChapterIds) {
            this.chooseChapterIds = chooseChapterIds;
        }

        public void setChoosePointIds(List<String> choosePointIds) {
            this.choosePointIds = choosePointIds;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public void setScore(List<Float> score) {
            this.score = score;
        }

        public void setSubQuestionDetails(List<SubSaveQuestionBean> subQuestionDetails) {
            this.subQuestionDetails = subQuestionDetails;
        }

        public void setSubjectIds(List<String> subjectIds) {
            this.subjectIds = subjectIds;
        }

        /**
         * Entry for one sub-question inside an item. It holds its own book, chapter, point and
         * subject id lists instead of referring to its parent's lists.
         */
        public static class SubSaveQuestionBean {
            /**
             * bookIds : ["b70862cd53144f29ae0019b1736cbac1"]
             * chooseChapterIds : ["99d2cb01395846e1a6c950708eaa3f3b"]
             * choosePointIds : ["26f83f54181f4b518a257b7a427d7c14"]
             * questionId : 63
             * score : 6
             * subjectId : 3ae846b2c28849cbba379ccfcdcd235a
             */

            private List<String> bookIds;
            private List<String> chooseChapterIds;
            private List<String> choosePointIds;
            private String questionId;
            /**
             * Single score kept as a String, such as "6" in the example, so callers must convert
             * it before doing arithmetic.
             */
            private String score;
            private List<String> subjectIds;

            public List<String> getBookIds() {
                return bookIds;
            }

            public List<String> getChooseChapterIds() {
                return chooseChapterIds;
            }

            public List<String> getChoosePointIds() {
                return choosePointIds;
            }

            public String getQuestionId() {
                return questionId;
            }

            public String getScore() {
                return score;
            }

            public List<String> getSubjectIds() {
                return subjectIds;
            }

            public void setBookIds(List<String> bookIds) {
                this.bookIds = bookIds;
            }

            public void setChooseChapterIds(List<String> chooseChapterIds) {
                this.chooseChapterIds = chooseChapterIds;
            }

            public void setChoosePointIds(List<String> choosePointIds) {
                this.choosePointIds = choosePointIds;
            }

            public void setQuestionId(String questionId) {
                this.questionId = questionId;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public void setSubjectIds(List<String> subjectIds) {
                this.subjectIds = subjectIds;
            }
        }
    }
}

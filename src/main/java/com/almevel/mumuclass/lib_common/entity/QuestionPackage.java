/*
 * Describes a question package: its id, name and creation time, the questions it holds, and a list
 * of ordering templates. Each template groups per-question detail entries under an operation type
 * name. A detail entry can nest a list of entries of its own type for sub-questions, so the
 * details form a tree. All types are plain mutable holders implementing Serializable so the whole
 * graph can be serialized, and toString prints the id, name, time and question list.
 */
package com.almevel.mumuclass.lib_common.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 试题篮
 */

public class QuestionPackage implements Serializable {

    private String createTime;
    private String packId;
    private String packName;
    private List<QuestionOrderInfoTemplates> questionOrderInfoTemplates;

    /**
     * Read and written only through getPackQueList and setPackQueList, whose names differ from
     * this field's name.
     */
    private List<ResQuestionListBean> questions;

    public String getCreateTime() {
        return createTime;
    }

    public String getPackId() {
        return packId;
    }

    public String getPackName() {
        return packName;
    }

    public List<ResQuestionListBean> getPackQueList() {
        return questions;
    }

    public List<QuestionOrderInfoTemplates> getQuestionOrderInfoTemplates() {
        return questionOrderInfoTemplates;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setPackId(String packId) {
        this.packId = packId;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public void setPackQueList(List<ResQuestionListBean> questions) {
        this.questions = questions;
    }

    public void setQuestionOrderInfoTemplates(List<QuestionOrderInfoTemplates> questionOrderInfoTemplates) {
        this.questionOrderInfoTemplates = questionOrderInfoTemplates;
    }

    /**
     * 试题篮 QuestionOrderInfoTemplates
     */
    public  static class QuestionOrderInfoTemplates  implements Serializable {
        /**
         * packOrCartDetailTemplates : [{"operType":"score","packOrCartSubQuestionDetailTemplates":null,"questionId":"5bfdfff30eef45188a836bfe6f63f7f1","questionType":"ZH","questionTypeName":null}]
         * operTypeName : GH
         */

        private String operTypeName;
        /**
         * Detail entries grouped under operTypeName; null until assigned.
         */
        private List<PckOrCartDetailTemplates> packOrCartDetailTemplates;

        public String getOperTypeName() {
            return operTypeName;
        }

        public List<PckOrCartDetailTemplates> getPackOrCartDetailTemplates() {
            return packOrCartDetailTemplates;
        }

        public void setOperTypeName(String operTypeName) {
            this.operTypeName = operTypeName;
        }

        public void setPackOrCartDetailTemplates(List<PckOrCartDetailTemplates> packOrCartDetailTemplates) {
            this.packOrCartDetailTemplates = packOrCartDetailTemplates;
        }


    }

    /**
     * 试题篮 PckOrCartDetailTemplates
     */
    public static class PckOrCartDetailTemplates implements Serializable {
        /**
         * operType : score
         * packOrCartSubQuestionDetailTemplates : null
         * questionId : 5bfdfff30eef45188a836bfe6f63f7f1
         * questionType : ZH
         * questionTypeName : null
         */

        private String operType;
        /**
         * Not part of the example above, so it stays null unless set explicitly.
         */
        private String operTypeName;
        /**
         * Child entries of the same type, so details can nest to any depth. The example above
         * shows null here for a question without children, so code walking the tree must
         * null-check each level.
         */
        private List<PckOrCartDetailTemplates> packOrCartSubQuestionDetailTemplates;
        private String questionId;
        private String questionType;
        private String questionTypeName;

        public String getOperType() {
            return operType;
        }

        public String getOperTypeName() {
            return operTypeName;
        }

        public List<PckOrCartDetailTemplates> getPackOrCartSubQuestionDetailTemplates() {
            return packOrCartSubQuestionDetailTemplates;
        }

        public String getQuestionId() {
            return questionId;
        }

        public String getQuestionType() {
            return questionType;
        }

        public String getQuestionTypeName() {
            return questionTypeName;
        }

        public void setOperType(String operType) {
            this.operType = operType;
        }

        public void setOperTypeName(String operTypeName) {
            this.operTypeName = operTypeName;
        }

        public void setPackOrCartSubQuestionDetailTemplates(List<PckOrCartDetailTemplates> packOrCartSubQuestionDetailTemplates) {
            this.packOrCartSubQuestionDetailTemplates = packOrCartSubQuestionDetailTemplates;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public void setQuestionType(String questionType) {
            this.questionType = questionType;
        }

        public void setQuestionTypeName(String questionTypeName) {
            this.questionTypeName = questionTypeName;
        }
    }

    @Override
    public String toString() {
        // packId and packName are printed in quotes while createTime is not. The question list is
        // rendered through List.toString, which calls each element's own toString.
        return "QuestionPackage{" +
                "packId='" + packId + '\'' +
                ", packName='" + packName + '\'' +
                ", createTime=" + createTime +
                ", packQueList=" + questions +
                '}';
    }




}

/*
 * Serializable message that carries one student's answer to the PC: an integer command plus a
 * MsgVO body. The body names the task, the question and the student. It holds the answer data as a
 * string, an array of blank answers, a list of match answers, a list of paths and a
 * SubjectiveAnswer with raw bytes and a URL. Accessors store and return values as given, with no
 * checks or copies.
 */
package com.almevel.base.signalr.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 发送答案到pc端
 */

public class SendAnwser2PCVO implements Serializable {

    private int cmd;
    private MsgVO msg;

    public int getCmd() {
        return cmd;
    }

    public MsgVO getMsg() {
        return msg;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public void setMsg(MsgVO msg) {
        this.msg = msg;
    }

    public static class MsgVO implements Serializable {

        private String taskID;
        private String quesID;
        private String stuID;
        private String type;
        private String answer;
        /**
         * The array is stored and returned by reference, so edits a caller makes after setting or
         * getting it change this message.
         */
        private String[] blankAnswers;

        private List<String> matchAnswers;
        /**
         * Starts as an empty list, so getSubjectiveAnswerPath returns a non-null list until a
         * setter stores null.
         */
        private List<String> subjectiveAnswerPath = new ArrayList<>();
        private SubjectiveAnswer subjectiveAnswer;


        public String getStuName() {
            return stuName;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName;
        }

        private String stuName;


        public String getTaskID() {
            return taskID;
        }

        public String getQuesID() {
            return quesID;
        }

        public String getStuID() {
            return stuID;
        }

        public String getType() {
            return type;
        }

        public String getAnswer() {
            return answer;
        }

        public String[] getBlankAnswers() {
            return blankAnswers;
        }

        public void setTaskID(String taskID) {
            this.taskID = taskID;
        }

        public void setQuesID(String quesID) {
            this.quesID = quesID;
        }

        public void setStuID(String stuID) {
            this.stuID = stuID;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setBlankAnswers(String[] blankAnswers) {
            this.blankAnswers = blankAnswers;
        }

        public void setMatchAnswers(List<String> matchAnswers) {
            this.matchAnswers = matchAnswers;
        }

        public List<String> getMatchAnswers() {
            return matchAnswers;
        }

        /**
         * These plural-named accessors read and write the single subjectiveAnswer field.
         */
        public void setSubjectiveAnswers(SubjectiveAnswer subjectiveAnswer) {
            this.subjectiveAnswer = subjectiveAnswer;
        }

        public SubjectiveAnswer getSubjectiveAnswers() {
            return subjectiveAnswer;
        }

        public void setSubjectiveAnswerPath(List<String> subjectiveAnswerPath) {
            this.subjectiveAnswerPath = subjectiveAnswerPath;
        }


        public List<String> getSubjectiveAnswerPath() {
            return subjectiveAnswerPath;
        }


        /**
         * Subjective answer content: an integer answer type, a byte array, and a URL with a
         * separate prefix. The byte array is held by reference, as blankAnswers is.
         */
        public static class SubjectiveAnswer implements Serializable {
            private int answerType;
            private byte[] btyeSteam;
            private String url;

            public String getUrlPrefix() {
                return urlPrefix;
            }

            public void setUrlPrefix(String urlPrefix) {
                this.urlPrefix = urlPrefix;
            }

            private String urlPrefix;

            public int getAnswerType() {
                return answerType;
            }

            public byte[] getBtyeSteam() {
                return btyeSteam;
            }

            public String getUrl() {
                return url;
            }

            public void setAnswerType(int answerType) {
                this.answerType = answerType;
            }

            public void setBtyeSteam(byte[] btyeSteam) {
                this.btyeSteam = btyeSteam;
            }

            public void setUrl(String url) {
                this.url = url;
            }


        }
    }
}

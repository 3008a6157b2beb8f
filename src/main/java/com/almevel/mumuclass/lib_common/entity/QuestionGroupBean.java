/*
 * Models one page of question-group records. The outer object holds the page size, the page count
 * and the records of that page. Each record is a DataListBean, and each record nests a list of
 * ClassifyBean entries that pair a type code with a count and a totalScore. All classes are plain
 * mutable holders whose getters return the stored references, so a list obtained from a getter is
 * the same list the object keeps. The nested classes implement Serializable along with the outer
 * one, so Java serialization can write the whole object graph. The one derived value is the
 * record's total score, which prefers totalScore and falls back to scoreTotal.
 */
package com.almevel.mumuclass.lib_common.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Page wrapper whose fields are never initialised, so every reference field reads null and every
 * int reads 0 until a setter or deserializer fills it.
 */
public class QuestionGroupBean implements Serializable {

    /**
     * Records of the current page; null when nothing has been assigned, so callers iterating it
     * need a null check.
     */
    private List<DataListBean> dataList;
    /**
     * Page size; defaults to 0 when never set.
     */
    private int recordsPerpage;
    /**
     * Page count; a value of 0 can mean an empty result or a field that was never filled in, and
     * the class does not tell them apart.
     */
    private int totalPage;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public int getRecordsPerpage() {
        return recordsPerpage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public void setRecordsPerpage(int recordsPerpage) {
        this.recordsPerpage = recordsPerpage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * One question-group record. It carries two score fields, totalScore and scoreTotal, which
     * getTotalScore reconciles, while getScoreTotal still returns the raw scoreTotal value.
     */
    public static class DataListBean implements Serializable {
        private String appliedGrade;
        private String appliedgradeName;
        private String bookId;
        private List<String> bookIds;
        private String bookName;
        /**
         * bookNames, phaseCode and subjectNames are typed Object, so they accept any value and
         * callers must check the runtime type before casting.
         */
        private Object bookNames;
        /**
         * Per-type breakdown of this record; each entry holds a type code with its count and
         * totalScore.
         */
        private List<ClassifyBean> classify;
        private String commonShared;
        private String createTime;
        private String creator;
        private String favoriteFlag;
        private String favoriteTime;
        private String packId;
        private String packName;
        private String packType;
        private String packTypeName;
        private Object phaseCode;
        /**
         * Stored independently of the questions string; no code here keeps the two in step.
         */
        private int questionSize;
        private String questions;
        private List<ResumesBean> resumes;
        private String schoolShared;
        private String scope;
        private String scopeName;
        /**
         * Alternate total, consulted by getTotalScore only when totalScore is exactly 0.
         */
        private float scoreTotal;
        private int searchTimes;
        private String shareMan;
        private String studyPeriod;
        private String studyYear;
        private List<String> subjectIds;
        private Object subjectNames;
        private int times;
        private float totalScore;
        private String updateTime;
        private int useTime;


        public String getAppliedGrade() {
            return appliedGrade;
        }

        public String getAppliedgradeName() {
            return appliedgradeName;
        }

        public String getBookId() {
            return bookId;
        }

        public List<String> getBookIds() {
            return bookIds;
        }

        public String getBookName() {
            return bookName;
        }

        public Object getBookNames() {
            return bookNames;
        }

        public List<ClassifyBean> getClassify() {
            return classify;
        }

        public String getCommonShared() {
            return commonShared;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreator() {
            return creator;
        }

        public String getFavoriteFlag() {
            return favoriteFlag;
        }

        public String getFavoriteTime() {
            return favoriteTime;
        }

        public String getPackId() {
            return packId;
        }

        public String getPackName() {
            return packName;
        }

        public String getPackType() {
            return packType;
        }

        public String getPackTypeName() {
            return packTypeName;
        }

        public Object getPhaseCode() {
            return phaseCode;
        }

        public int getQuestionSize() {
            return questionSize;
        }

        public String getQuestions() {
            return questions;
        }

        public List<ResumesBean> getResumes() {
            return resumes;
        }

        public String getSchoolShared() {
            return schoolShared;
        }

        public String getScope() {
            return scope;
        }

        public String getScopeName() {
            return scopeName;
        }

        public float getScoreTotal() {
            return scoreTotal;
        }

        public int getSearchTimes() {
            return searchTimes;
        }

        public String getShareMan() {
            return shareMan;
        }

        public String getStudyPeriod() {
            return studyPeriod;
        }

        public String getStudyYear() {
            return studyYear;
        }

        public List<String> getSubjectIds() {
            return subjectIds;
        }

        public Object getSubjectNames() {
            return subjectNames;
        }

        public int getTimes() {
            return times;
        }

        /**
         * Returns totalScore unless it is exactly 0 while scoreTotal is non-zero, in which case
         * scoreTotal is returned. For example, totalScore 0 with scoreTotal 45.5 gives 45.5,
         * totalScore 30 with scoreTotal 45.5 gives 30, and both 0 gives 0. A genuine total of 0
         * therefore cannot be reported while scoreTotal holds a non-zero value.
         */
        public float getTotalScore() {
            return (totalScore == 0 && scoreTotal != 0) ? scoreTotal : totalScore;
        }

        /**
         * Declared to return Object while the field and setter use String, so callers receive the
         * String typed as Object and need a cast to use it as text.
         */
        public Object getUpdateTime() {
            return updateTime;
        }

        public int getUseTime() {
            return useTime;
        }

        public void setAppliedGrade(String appliedGrade) {
            this.appliedGrade = appliedGrade;
        }

        public void setAppliedgradeName(String appliedgradeName) {
            this.appliedgradeName = appliedgradeName;
        }

        public void setBookId(String bookId) {
            this.bookId = bookId;
        }

        public void setBookIds(List<String> bookIds) {
            this.bookIds = bookIds;
        }

        public void setBookName(String bookName) {
            this.bookName = bookName;
        }

        public void setBookNames(Object bookNames) {
            this.bookNames = bookNames;
        }

        public void setClassify(List<ClassifyBean> classify) {
            this.classify = classify;
        }

        public void setCommonShared(String commonShared) {
            this.commonShared = commonShared;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public void setFavoriteFlag(String favoriteFlag) {
            this.favoriteFlag = favoriteFlag;
        }

        public void setFavoriteTime(String favoriteTime) {
            this.favoriteTime = favoriteTime;
        }

        public void setPackId(String packId) {
            this.packId = packId;
        }

        public void setPackName(String packName) {
            this.packName = packName;
        }

        public void setPackType(String packType) {
            this.packType = packType;
        }

        public void setPackTypeName(String packTypeName) {
            this.packTypeName = packTypeName;
        }

        public void setPhaseCode(Object phaseCode) {
            this.phaseCode = phaseCode;
        }

        public void setQuestionSize(int questionSize) {
            this.questionSize = questionSize;
        }

        public void setQuestions(String questions) {
            this.questions = questions;
        }

        public void setResumes(List<ResumesBean> resumes) {
            this.resumes = resumes;
        }

        public void setSchoolShared(String schoolShared) {
            this.schoolShared = schoolShared;
        }

        public void setScope(String scope) {
            this.scope = scope;
        }

        public void setScopeName(String scopeName) {
            this.scopeName = scopeName;
        }

        /**
         * Takes an int, which is widened into the float field, so any value stored through this
         * setter is a whole number.
         */
        public void setScoreTotal(int scoreTotal) {
            this.scoreTotal = scoreTotal;
        }

        public void setSearchTimes(int searchTimes) {
            this.searchTimes = searchTimes;
        }

        public void setShareMan(String shareMan) {
            this.shareMan = shareMan;
        }

        public void setStudyPeriod(String studyPeriod) {
            this.studyPeriod = studyPeriod;
        }

        public void setStudyYear(String studyYear) {
            this.studyYear = studyYear;
        }

        public void setSubjectIds(List<String> subjectIds) {
            this.subjectIds = subjectIds;
        }

        public void setSubjectNames(Object subjectNames) {
            this.subjectNames = subjectNames;
        }

        public void setTimes(int times) {
            this.times = times;
        }

        /**
         * Storing 0 here makes getTotalScore report scoreTotal instead, whenever scoreTotal is
         * non-zero.
         */
        public void setTotalScore(float totalScore) {
            this.totalScore = totalScore;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUseTime(int useTime) {
            this.useTime = useTime;
        }

        /**
         * Breakdown entry for one type inside a record; unlike the enclosing record, its
         * totalScore is an int.
         */
        public static class ClassifyBean implements Serializable {
            /**
             * count : 1
             * totalScore : 33
             * type : JD
             */

            private int count;
            private int totalScore;
            private String type;

            public int getCount() {
                return count;
            }

            public int getTotalScore() {
                return totalScore;
            }

            public String getType() {
                return type;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setTotalScore(int totalScore) {
                this.totalScore = totalScore;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}

/*
 * Wraps a list of question packs. Each DataListBean holds a pack's name, id, type, creator,
 * sharing and favourite flags, counters, total score and a list of ResumesBean entries. There are
 * only getters and setters: nothing is computed or checked, and every reference field stays null
 * until its setter runs.
 */
package com.almevel.base.bean;

import java.io.Serializable;
import java.util.List;

public class QuestionGroupBean implements Serializable {
    /**
     * Null until setDataList runs. The setter stores the given list itself, so later changes made
     * through that list show here.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Static, so a pack can be made without an outer QuestionGroupBean. Serializing a pack also
     * writes its resumes list, which needs every ResumesBean in it to be serializable.
     */
    public static class DataListBean implements Serializable {
        private String packName;
        /**
         * The int counters here default to 0 when never set. No range is checked.
         */
        private int useTime;
        private String packId;
        /**
         * These flags are kept as strings, not booleans. No allowed values are enforced here.
         */
        private String favoriteFlag;
        private String creator;
        private String commonShared;
        private String schoolShared;
        private String packType;
        private int searchTimes;
        private int totalScore;
        /**
         * Null until set, not an empty list.
         */
        private List<ResumesBean> resumes;
        /**
         * Stored as given. Nothing here ties it to the size of any list.
         */
        private int questionSize;

        public String getPackName() {
            return packName;
        }

        public void setPackName(String packName) {
            this.packName = packName;
        }

        public int getUseTime() {
            return useTime;
        }

        public void setUseTime(int useTime) {
            this.useTime = useTime;
        }

        public String getPackId() {
            return packId;
        }

        public void setPackId(String packId) {
            this.packId = packId;
        }

        public String getFavoriteFlag() {
            return favoriteFlag;
        }

        public void setFavoriteFlag(String favoriteFlag) {
            this.favoriteFlag = favoriteFlag;
        }

        public String getCreator() {
            return creator;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public String getCommonShared() {
            return commonShared;
        }

        public void setCommonShared(String commonShared) {
            this.commonShared = commonShared;
        }

        public String getSchoolShared() {
            return schoolShared;
        }

        public void setSchoolShared(String schoolShared) {
            this.schoolShared = schoolShared;
        }

        public String getPackType() {
            return packType;
        }

        public void setPackType(String packType) {
            this.packType = packType;
        }

        public int getSearchTimes() {
            return searchTimes;
        }

        public void setSearchTimes(int searchTimes) {
            this.searchTimes = searchTimes;
        }

        public int getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(int totalScore) {
            this.totalScore = totalScore;
        }

        public List<ResumesBean> getResumes() {
            return resumes;
        }

        public void setResumes(List<ResumesBean> resumes) {
            this.resumes = resumes;
        }

        public int getQuestionSize() {
            return questionSize;
        }

        public void setQuestionSize(int questionSize) {
            this.questionSize = questionSize;
        }
    }
}

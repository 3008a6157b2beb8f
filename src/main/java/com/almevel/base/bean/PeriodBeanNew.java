/*
 * Serializable record of one prepared lesson: prepareId, prepareName, status, create and update
 * times, and two period strings, plus a nested TeachingLessonPlan held by reference. Every value
 * is a string or that nested bean, each with a plain getter and setter, so nothing is parsed or
 * checked.
 */
package com.almevel.base.bean;

import java.io.Serializable;

public class PeriodBeanNew implements Serializable {
    /**
     * Separate from studyPeriod below; the two are set independently and nothing here relates
     * them.
     */
    private String lessonPeriod;
    private String prepareId;
    /**
     * Null until set, so code reading the plan's fields has to check for null first.
     */
    private TeachingLessonPlan teachingLessonPlan;
    /**
     * Independent of TeachingLessonPlan's own status; changing one never updates the other.
     */
    private String status;
    private String prepareName;
    private String createTime;
    private String updateTime;
    private String studyPeriod;

    public String getLessonPeriod() {
        return lessonPeriod;
    }

    public void setLessonPeriod(String lessonPeriod) {
        this.lessonPeriod = lessonPeriod;
    }

    public String getPrepareId() {
        return prepareId;
    }

    public void setPrepareId(String prepareId) {
        this.prepareId = prepareId;
    }

    public TeachingLessonPlan getTeachingLessonPlan() {
        return teachingLessonPlan;
    }

    public void setTeachingLessonPlan(TeachingLessonPlan teachingLessonPlan) {
        this.teachingLessonPlan = teachingLessonPlan;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPrepareName() {
        return prepareName;
    }

    public void setPrepareName(String prepareName) {
        this.prepareName = prepareName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getStudyPeriod() {
        return studyPeriod;
    }

    public void setStudyPeriod(String studyPeriod) {
        this.studyPeriod = studyPeriod;
    }

    /**
     * Serializable so the outer bean's default serialization can include it; it holds four strings
     * with no checks.
     */
    public static class TeachingLessonPlan implements Serializable {
        /**
         * updateTime and status repeat names from the outer class but are stored separately from
         * them.
         */
        private String updateTime;
        private String status;
        private String lessonPlanName;
        private String lessonPlanId;

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getLessonPlanName() {
            return lessonPlanName;
        }

        public void setLessonPlanName(String lessonPlanName) {
            this.lessonPlanName = lessonPlanName;
        }

        public String getLessonPlanId() {
            return lessonPlanId;
        }

        public void setLessonPlanId(String lessonPlanId) {
            this.lessonPlanId = lessonPlanId;
        }
    }
}

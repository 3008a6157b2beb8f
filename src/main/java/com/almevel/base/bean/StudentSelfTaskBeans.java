/*
 * Holds a list of tasks and two counts, and nests TaskBean and its StudentsBean so the whole
 * result can be built or serialized as one object tree; every class is plain getters and setters
 * with no derived values.
 */
package com.almevel.base.bean;

import java.io.Serializable;
import java.util.List;

public class StudentSelfTaskBeans implements Serializable {
    /**
     * finishCount and totalPublishCount are stored apart from tasks and are not computed from it,
     * so they need not match tasks.size() or the number of entries in any status.
     */
    private List<TaskBean> tasks;
    private int finishCount;
    private int totalPublishCount;

    public List<TaskBean> getTasks() {
        return tasks;
    }

    public void setTasks(List<TaskBean> tasks) {
        this.tasks = tasks;
    }

    public int getFinishCount() {
        return finishCount;
    }

    public void setFinishCount(int finishCount) {
        this.finishCount = finishCount;
    }

    public int getTotalPublishCount() {
        return totalPublishCount;
    }

    public void setTotalPublishCount(int totalPublishCount) {
        this.totalPublishCount = totalPublishCount;
    }

    /**
     * Static nested, so it can be created without an outer StudentSelfTaskBeans instance; it
     * implements Serializable itself because serializing the outer object writes each TaskBean in
     * tasks, and Java serialization throws NotSerializableException for an element that is not
     * Serializable.
     */
    public static class TaskBean implements Serializable {
        private List<TaskBean.StudentsBean> students;
        private String studentStatus;
        /**
         * total is an int and defaults to 0 when unset, while the status and pass fields are
         * strings and stay null; nothing here ties total to the size of students.
         */
        private int total;
        private String title;
        private String chapterName;
        private String creatorName;
        private String publishTime;
        private String taskId;
        private String packageId;
        private String describes;
        private String studentStatusName;
        /**
         * isPass is text, not a boolean, so it is stored as received with no parsing.
         */
        private String isPass;

        public List<TaskBean.StudentsBean> getStudents() {
            return students;
        }

        public void setStudents(List<TaskBean.StudentsBean> students) {
            this.students = students;
        }

        public String getStudentStatus() {
            return studentStatus;
        }

        public void setStudentStatus(String studentStatus) {
            this.studentStatus = studentStatus;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getChapterName() {
            return chapterName;
        }

        public void setChapterName(String chapterName) {
            this.chapterName = chapterName;
        }

        public String getCreatorName() {
            return creatorName;
        }

        public void setCreatorName(String creatorName) {
            this.creatorName = creatorName;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getPackageId() {
            return packageId;
        }

        public void setPackageId(String packageId) {
            this.packageId = packageId;
        }

        public String getDescribes() {
            return describes;
        }

        public void setDescribes(String describes) {
            this.describes = describes;
        }

        public String getStudentStatusName() {
            return studentStatusName;
        }

        public void setStudentStatusName(String studentStatusName) {
            this.studentStatusName = studentStatusName;
        }

        public String getIsPass() {
            return isPass;
        }

        public void setIsPass(String isPass) {
            this.isPass = isPass;
        }

        /**
         * Also static and Serializable for the same reason as TaskBean, since each task's students
         * list is written along with it; it holds a single string.
         */
        public static class StudentsBean implements Serializable {
            private String studentHead;

            public String getStudentHead() {
                return studentHead;
            }

            public void setStudentHead(String studentHead) {
                this.studentHead = studentHead;
            }
        }
    }
}

/*
 * Carries the details of one task between Android components as a Parcelable. It holds the task
 * id; subject, book and chapter ids and names; a description; the resource list; a package id; and
 * paging info. writeToParcel and the Parcel constructor must write and read fields in exactly the
 * same order. The framework rebuilds an instance by calling that constructor through CREATOR.
 */
package com.almevel.base.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class TaskDetailModel implements Parcelable {
    private String taskId;
    private String subjectId;
    private String subjectName;
    private String bookId;
    private String bookName;
    private String chapterId;
    private String chapterName;
    private String describe;
    private List<DataBean> resList;
    private String packageId;
    private ExercisesPageInfo pageInfo;

    public TaskDetailModel() {
    }

    /**
     * Fills only the task, description, resource, package and paging fields; subject, book and
     * chapter values stay null until their setters are called.
     */
    public TaskDetailModel(String taskId, String describe, List<DataBean> resList, String packageId, ExercisesPageInfo pageInfo) {
        this.taskId = taskId;
        this.describe = describe;
        this.resList = resList;
        this.packageId = packageId;
        this.pageInfo = pageInfo;
    }

    /**
     * readArrayList returns a raw ArrayList, and assigning it to List<DataBean> is the unchecked
     * conversion this annotation silences.
     */
    @SuppressWarnings("unchecked")
    protected TaskDetailModel(Parcel in) {
        // Reads must follow writeToParcel's order one for one. Swapping the first two readString
        // calls, for example, would silently put the subject id into taskId.
        taskId = in.readString();
        subjectId = in.readString();
        subjectName = in.readString();
        bookId = in.readString();
        bookName = in.readString();
        chapterId = in.readString();
        chapterName = in.readString();
        describe = in.readString();
        // The DataBean class loader lets Parcel resolve element classes while reading; a list
        // written as null comes back as null.
        resList = in.readArrayList(DataBean.class.getClassLoader());
        packageId = in.readString();
        // writeSerializable accepts only Serializable values, so ExercisesPageInfo must stay
        // Serializable; a null pageInfo round-trips as null.
        pageInfo = (ExercisesPageInfo) in.readSerializable();
    }

    public static final Creator<TaskDetailModel> CREATOR = new Creator<TaskDetailModel>() {
        @Override
        public TaskDetailModel createFromParcel(Parcel in) {
            return new TaskDetailModel(in);
        }

        @Override
        public TaskDetailModel[] newArray(int size) {
            return new TaskDetailModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 means the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(taskId);
        dest.writeString(subjectId);
        dest.writeString(subjectName);
        dest.writeString(bookId);
        dest.writeString(bookName);
        dest.writeString(chapterId);
        dest.writeString(chapterName);
        dest.writeString(describe);
        // Parcel writes each element according to its runtime type, so every element in the list
        // must be a type Parcel can write.
        dest.writeList(resList);
        dest.writeString(packageId);
        dest.writeSerializable(pageInfo);
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public List<DataBean> getResList() {
        return resList;
    }

    public void setResList(List<DataBean> resList) {
        this.resList = resList;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public ExercisesPageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(ExercisesPageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
}

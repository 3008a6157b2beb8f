/*
 * Carries one list item of mixed kinds (category, file, sharing, counter and question fields) and
 * can cross Android component boundaries either by Java serialization or as a Parcel. On the
 * Parcel path, writeToParcel writes the fields in one fixed order and CREATOR rebuilds the object
 * through the protected constructor, which reads them back in exactly that order. The getters and
 * setters only store and return values; no field is computed from another.
 */
package com.almevel.base.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.List;

public class DataBean implements Serializable, Parcelable {
    private String category;
    private String categoryName;
    private boolean checked;
    private String uid;
    /**
     * Stored on its own; nothing here keeps it equal to the size of questions.
     */
    private int questionCount;
    private List<ResumesBean> resumes;
    private List<ResQuestionListBean> questions;
    /**
     * An int, so fractional totals cannot be stored.
     */
    private int totalScore;
    private String fileLocation;
    private List<String> locationUrl;
    private String name;
    private String fileType;
    private String fileName;
    private String sharedId;
    private String creator;
    private String creatorName;
    private int likeTime;
    private int favoriteTime;
    private String uploadTime;
    private boolean addScroe;
    private String id;
    private String status;
    private String subId;
    /**
     * fileSize is a String, so sizes must be parsed before any arithmetic.
     */
    private String fileSize;
    private String packId;
    private boolean file;
    /** Whether the file is already downloaded to the device. */
    private boolean downed;

    public DataBean() {
    }

    /**
     * Reads the fields in the same order and with the same types as writeToParcel writes them; a
     * Parcel carries no field names, so adding, removing or reordering a field in one method
     * without the other shifts every later read. The suppression covers readArrayList, which
     * returns a raw list assigned to typed fields.
     */
    @SuppressWarnings("unchecked")
    protected DataBean(Parcel in) {
        category = in.readString();
        categoryName = in.readString();
        // Booleans travel as one byte: writeToParcel writes 1 for true and 0 for false, and any
        // nonzero byte reads back as true.
        checked = in.readByte() != 0;
        uid = in.readString();
        questionCount = in.readInt();
        // Each list is read with the class loader of its element type so its elements can be
        // re-created; a list written as null comes back as null.
        resumes = in.readArrayList(ResumesBean.class.getClassLoader());
        questions = in.readArrayList(ResQuestionListBean.class.getClassLoader());
        totalScore = in.readInt();
        fileLocation = in.readString();
        locationUrl = in.readArrayList(String.class.getClassLoader());
        name = in.readString();
        fileType = in.readString();
        fileName = in.readString();
        sharedId = in.readString();
        creator = in.readString();
        creatorName = in.readString();
        likeTime = in.readInt();
        favoriteTime = in.readInt();
        uploadTime = in.readString();
        addScroe = in.readByte() != 0;
        id = in.readString();
        status = in.readString();
        subId = in.readString();
        fileSize = in.readString();
        packId = in.readString();
        file = in.readByte() != 0;
    }

    /**
     * Android looks up this public static field by name to rebuild DataBean objects from a Parcel;
     * createFromParcel delegates to the reading constructor and newArray only allocates an array
     * of nulls of the given size.
     */
    public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
        @Override
        public DataBean createFromParcel(Parcel in) {
            return new DataBean(in);
        }

        @Override
        public DataBean[] newArray(int size) {
            return new DataBean[size];
        }
    };

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them; flags is not used. For
     * example, checked true and questionCount 3 put byte 1, then uid, then int 3.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(category);
        dest.writeString(categoryName);
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeString(uid);
        dest.writeInt(questionCount);
        // Elements go through Parcel.writeValue, so each must be a type a Parcel can write, such
        // as String, Parcelable or Serializable, or the write throws.
        dest.writeList(resumes);
        dest.writeList(questions);
        dest.writeInt(totalScore);
        dest.writeString(fileLocation);
        dest.writeList(locationUrl);
        dest.writeString(name);
        dest.writeString(fileType);
        dest.writeString(fileName);
        dest.writeString(sharedId);
        dest.writeString(creator);
        dest.writeString(creatorName);
        dest.writeInt(likeTime);
        dest.writeInt(favoriteTime);
        dest.writeString(uploadTime);
        dest.writeByte((byte) (addScroe ? 1 : 0));
        dest.writeString(id);
        dest.writeString(status);
        dest.writeString(subId);
        dest.writeString(fileSize);
        dest.writeString(packId);
        dest.writeByte((byte) (file ? 1 : 0));
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public List<ResumesBean> getResumes() {
        return resumes;
    }

    public void setResumes(List<ResumesBean> resumes) {
        this.resumes = resumes;
    }

    public List<ResQuestionListBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<ResQuestionListBean> questions) {
        this.questions = questions;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public String getFileLocation() {
        return fileLocation;
    }

    public void setFileLocation(String fileLocation) {
        this.fileLocation = fileLocation;
    }

    public List<String> getLocationUrl() {
        return locationUrl;
    }

    public void setLocationUrl(List<String> locationUrl) {
        this.locationUrl = locationUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getSharedId() {
        return sharedId;
    }

    public void setSharedId(String sharedId) {
        this.sharedId = sharedId;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public int getLikeTime() {
        return likeTime;
    }

    public void setLikeTime(int likeTime) {
        this.likeTime = likeTime;
    }

    public int getFavoriteTime() {
        return favoriteTime;
    }

    public void setFavoriteTime(int favoriteTime) {
        this.favoriteTime = favoriteTime;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public boolean getAddScroe() {
        return addScroe;
    }

    public void setAddScroe(boolean addScroe) {
        this.addScroe = addScroe;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public boolean isDowned() {
        return downed;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSubId() {
        return subId;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getPackId() {
        return packId;
    }

    public void setPackId(String packId) {
        this.packId = packId;
    }

    public boolean isFile() {
        return file;
    }

    public void setFile(boolean file) {
        this.file = file;
    }
}

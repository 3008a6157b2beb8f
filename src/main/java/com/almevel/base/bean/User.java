/*
 * Holds a user's account data: ids and names, a head value, two token strings and a password
 * string, an Identity wrapper, two UserInfoBean slots for student and teacher data, a UserDetails
 * record and live permissions. Nested Identity also renders its int as text. The other members
 * store and return what they are given, with no link kept between fields.
 */
package com.almevel.base.bean;

import java.io.Serializable;

public class User implements Serializable {
    private String uid;
    /**
     * identity is an object, not an int, and stays null until set, so
     * getIdentity().getIdentityString() needs a null check first.
     */
    private Identity identity;
    /**
     * studentInfo and teacherInfo share one type and can both be set at once; nothing here chooses
     * between them by identity.
     */
    private UserInfoBean studentInfo;
    private UserInfoBean teacherInfo;
    private String realName;
    private String userNo;
    private String head;
    /**
     * token and fuziToken are separate values with separate setters, so replacing one leaves the
     * other unchanged.
     */
    private String token;
    private String userName;
    private UserDetails userDetails;
    private String mobile;
    private String fuziToken;
    private LivePermissionBean livePermissionBean;
    private String pwd;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Identity getIdentity() {
        return identity;
    }

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }

    public UserInfoBean getStudentInfo() {
        return studentInfo;
    }

    public void setStudentInfo(UserInfoBean studentInfo) {
        this.studentInfo = studentInfo;
    }

    public UserInfoBean getTeacherInfo() {
        return teacherInfo;
    }

    public void setTeacherInfo(UserInfoBean teacherInfo) {
        this.teacherInfo = teacherInfo;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public UserDetails getUserDetails() {
        return userDetails;
    }

    public void setUserDetails(UserDetails userDetails) {
        this.userDetails = userDetails;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getFuziToken() {
        return fuziToken;
    }

    public void setFuziToken(String fuziToken) {
        this.fuziToken = fuziToken;
    }

    public LivePermissionBean getLivePermissionBean() {
        return livePermissionBean;
    }

    public void setLivePermissionBean(LivePermissionBean livePermissionBean) {
        this.livePermissionBean = livePermissionBean;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    /**
     * Wraps the int in its own Serializable class so that the identity is nested as an object
     * inside User.
     */
    public static class Identity implements Serializable {
        /**
         * Primitive, so an Identity that is built but never set holds 0.
         */
        private int identity;

        public int getIdentity() {
            return identity;
        }

        public void setIdentity(int identity) {
            this.identity = identity;
        }

        /** The identity as the text requests send (1 teacher, 2 student, ...). */
        public String getIdentityString() {
            // String.valueOf gives the decimal text of the int. For example, 2 becomes "2", and an
            // unset value becomes "0".
            return String.valueOf(identity);
        }
    }

    /**
     * openLive and openRecord are Strings, not booleans, so callers compare text rather than test
     * a flag. Both are null until set.
     */
    public static class LivePermissionBean implements Serializable {
        private String openLive;
        private String openRecord;

        public String getOpenLive() {
            return openLive;
        }

        public void setOpenLive(String openLive) {
            this.openLive = openLive;
        }

        public String getOpenRecord() {
            return openRecord;
        }

        public void setOpenRecord(String openRecord) {
            this.openRecord = openRecord;
        }
    }
}

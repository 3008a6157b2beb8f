package com.almevel.base.bean;

import java.io.Serializable;

public class PackResult implements Serializable {
    private String myCreatePackNum;
    private String myFavoritePackNum;
    private String mySharePackNum;
    private String myCount;
    private String favoriteCount;
    private String sharedCount;

    public String getMyCreatePackNum() {
        return myCreatePackNum;
    }

    public void setMyCreatePackNum(String myCreatePackNum) {
        this.myCreatePackNum = myCreatePackNum;
    }

    public String getMyFavoritePackNum() {
        return myFavoritePackNum;
    }

    public void setMyFavoritePackNum(String myFavoritePackNum) {
        this.myFavoritePackNum = myFavoritePackNum;
    }

    public String getMySharePackNum() {
        return mySharePackNum;
    }

    public void setMySharePackNum(String mySharePackNum) {
        this.mySharePackNum = mySharePackNum;
    }

    public String getMyCount() {
        return myCount;
    }

    public void setMyCount(String myCount) {
        this.myCount = myCount;
    }

    public String getFavoriteCount() {
        return favoriteCount;
    }

    public void setFavoriteCount(String favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public String getSharedCount() {
        return sharedCount;
    }

    public void setSharedCount(String sharedCount) {
        this.sharedCount = sharedCount;
    }
}

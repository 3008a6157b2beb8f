/*
 * Serializable set of six int counters with a getter and setter each. As primitives they read 0
 * until set and are never null, and the setters accept any int, negative included.
 */
package com.almevel.base.bean;

import java.io.Serializable;

public class PackResult implements Serializable {
    private int myCreatePackNum;
    private int myFavoritePackNum;
    private int mySharePackNum;
    /**
     * Stored separately from myCreatePackNum, and nothing here keeps the two equal; the same holds
     * for favoriteCount with myFavoritePackNum and sharedCount with mySharePackNum.
     */
    private int myCount;
    private int favoriteCount;
    private int sharedCount;

    public int getMyCreatePackNum() {
        return myCreatePackNum;
    }

    public void setMyCreatePackNum(int myCreatePackNum) {
        this.myCreatePackNum = myCreatePackNum;
    }

    public int getMyFavoritePackNum() {
        return myFavoritePackNum;
    }

    public void setMyFavoritePackNum(int myFavoritePackNum) {
        this.myFavoritePackNum = myFavoritePackNum;
    }

    public int getMySharePackNum() {
        return mySharePackNum;
    }

    public void setMySharePackNum(int mySharePackNum) {
        this.mySharePackNum = mySharePackNum;
    }

    public int getMyCount() {
        return myCount;
    }

    public void setMyCount(int myCount) {
        this.myCount = myCount;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public void setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public int getSharedCount() {
        return sharedCount;
    }

    public void setSharedCount(int sharedCount) {
        this.sharedCount = sharedCount;
    }
}

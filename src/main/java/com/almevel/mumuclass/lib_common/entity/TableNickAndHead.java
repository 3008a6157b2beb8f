package com.almevel.mumuclass.lib_common.entity;

import org.litepal.crud.DataSupport;

/**
 * A recent IM contact of the logged-in user (myUid), kept on the device: its user id, nickname
 * and head image; type 2 is a single chat shown in the list, type 1 one taken off it. upDateTime orders the list, newest first.
 */
public class TableNickAndHead extends DataSupport {

    private String myUid;
    private int type;
    private String userId;
    private String nickName;
    private String headUrl;
    private long upDateTime;
    /** Picked in a member list; not stored. */
    public transient boolean isCheck;

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setMyUid(String myUid) {
        this.myUid = myUid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setUpDateTime(long upDateTime) {
        this.upDateTime = upDateTime;
    }

    public void setType(int type) {
        this.type = type;
    }
}

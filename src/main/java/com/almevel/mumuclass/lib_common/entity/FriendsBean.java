package com.almevel.mumuclass.lib_common.entity;

/**
 * An IM friend: user number and real name; isCheck marks it picked in a member list.
 */
public class FriendsBean {

    private String friendNo;
    private String realName;
    private String headPath;
    public transient boolean isCheck;

    public String getFriendNo() {
        return friendNo;
    }

    public String getRealName() {
        return realName;
    }

    public String getHeadPath() {
        return headPath;
    }
}

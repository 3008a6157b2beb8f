package com.almevel.mumuclass.lib_common.entity;

/**
 * A friend request received: who sent it (user number, name, head) and its message.
 */
public class NewFriendMsgBean {

    private String friendNo;
    private String friendName;
    private String headPath;
    private String message;

    public String getFriendNo() {
        return friendNo;
    }

    public String getFriendName() {
        return friendName;
    }

    public String getHeadPath() {
        return headPath;
    }

    public String getMessage() {
        return message;
    }
}

package com.almevel.lib_liveplayer.model;

/**
 * The live gateway's key for the IM chat and the TRTC room (/live/IssueKey): the app id, the
 * user's id there and the user's signature.
 */
public class IssueKeyBean {
    private int sdkappid;
    private String userId;
    private String userSign;

    public int getSdkappid() {
        return sdkappid;
    }

    public void setSdkappid(int sdkappid) {
        this.sdkappid = sdkappid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserSign() {
        return userSign;
    }

    public void setUserSign(String userSign) {
        this.userSign = userSign;
    }
}

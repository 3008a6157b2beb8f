package com.almevel.mumuclass.lib_common.entity;

/**
 * A member picked for an IM group: user number and name.
 */
public class AddMemBean {

    private String memberId;
    private String memberName;

    public AddMemBean(String memberId, String memberName) {
        this.memberId = memberId;
        this.memberName = memberName;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }
}

package com.almevel.mumuclass.lib_common.entity;

import java.io.Serializable;

/**
 * A user's card: user number, name, head image, school (orgName), the class of a student (empty
 * for a teacher) and whether the viewer is a friend ("1"), not ("0") or waiting ("2").
 */
public class PersonCardBean implements Serializable {

    private String userNo;
    private String realName;
    private String headPath;
    private String orgName;
    private String stuClass;
    private String isFriend;

    public String getUserNo() {
        return userNo;
    }

    public String getRealName() {
        return realName;
    }

    public String getHeadPath() {
        return headPath;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getStuClass() {
        return stuClass;
    }

    public String getIsFriend() {
        return isFriend;
    }
}

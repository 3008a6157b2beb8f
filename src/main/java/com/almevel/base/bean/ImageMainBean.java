/*
 * Serializable holder for two independent strings, activityImgPath and activityImgUrl; setting one
 * never changes the other, and both read null until assigned.
 */
package com.almevel.base.bean;

import java.io.Serializable;

public class ImageMainBean implements Serializable {
    private String activityImgPath;
    private String activityImgUrl;

    public String getActivityImgPath() {
        return activityImgPath;
    }

    public void setActivityImgPath(String activityImgPath) {
        this.activityImgPath = activityImgPath;
    }

    public String getActivityImgUrl() {
        return activityImgUrl;
    }

    public void setActivityImgUrl(String activityImgUrl) {
        this.activityImgUrl = activityImgUrl;
    }
}

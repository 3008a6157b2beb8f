/*
 * Holds two counts, finished and total published, as Strings with plain accessors. Nothing here
 * parses them or checks that the finished count does not exceed the total.
 */
package com.almevel.base.bean;

import java.io.Serializable;

public class TopData implements Serializable {
    private String finishCount;
    private String totalPublishCount;

    public String getFinishCount() {
        return finishCount;
    }

    public void setFinishCount(String finishCount) {
        this.finishCount = finishCount;
    }

    public String getTotalPublishCount() {
        return totalPublishCount;
    }

    public void setTotalPublishCount(String totalPublishCount) {
        this.totalPublishCount = totalPublishCount;
    }
}

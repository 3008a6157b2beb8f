/*
 * Message holding an Activity reference, an int type and a QuestionGroupBean.DataListBean, each
 * set separately and stored as given. The event keeps the Activity reachable for as long as the
 * event itself is referenced.
 */
package com.almevel.base.event;

import android.app.Activity;
import com.almevel.base.bean.QuestionGroupBean;

public class GroupItemBottomEvnet {
    private Activity currentActivity;
    private int type;
    private QuestionGroupBean.DataListBean packageBean;

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public QuestionGroupBean.DataListBean getPackageBean() {
        return packageBean;
    }

    public void setPackageBean(QuestionGroupBean.DataListBean packageBean) {
        this.packageBean = packageBean;
    }
}

package com.almevel.mumuclass.lib_common.utils;

import android.content.Context;

/**
 * The older screens' view of the stored settings. It reads the same store as
 * com.almevel.base.util.SaveDate, so a login stored by either is seen by both.
 */
public class SaveDate {

    private static final SaveDate INSTANCE = new SaveDate();

    private SaveDate() {
    }

    /**
     * The context is not needed: the store is reached through the application's context.
     */
    public static SaveDate getInstence(Context context) {
        return INSTANCE;
    }

    public String getUser() {
        return com.almevel.base.util.SaveDate.getInstance().getUser();
    }

    public String getNoticeConfig() {
        return (String) com.almevel.base.util.SaveDate.getInstance().getParam("noticeConfig", "");
    }

    public void setNoticeConfig(String json) {
        com.almevel.base.util.SaveDate.getInstance().saveParam("noticeConfig", json);
    }

    public String getStudyYear() {
        return com.almevel.base.util.SaveDate.getInstance().getStudyYear();
    }

    /** Whether the hint of the student's answer screen was already shown. */
    public void setStuWriteToast(boolean shown) {
        com.almevel.base.util.SaveDate.getInstance().saveParam("stuWriteToast", shown);
    }
}

package com.almevel.activity;

import android.content.Context;

import com.almevel.base.base.AppManager;
import com.almevel.mumuclass.AppApplication;
import com.almevel.mumuclass.lib_common.entity.AppNoticeConfig;
import com.almevel.mumuclass.lib_common.entity.User;
import com.almevel.mumuclass.lib_common.utils.JsonUtils;
import com.almevel.mumuclass.lib_common.utils.SaveDate;

/**
 * The account as the older screens see it: the logged-in user (read from the stored login each
 * time, so a new login is seen at once), the notice settings and the cache folder.
 */
public class AccountManager {

    /** The app's cache folder (AppApplication.CACHEPATH). */
    public static String cachePath = AppApplication.CACHEPATH;

    private static final AccountManager INSTANCE = new AccountManager();

    private AccountManager() {
    }

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    /** The logged-in user; null when none is stored. */
    public static User getInstance(Context context) {
        return getUser(context);
    }

    public static User getUser(Context context) {
        return JsonUtils.objectFromJson(SaveDate.getInstence(context).getUser(), User.class);
    }

    public static User getLoginUser(Context context) {
        return getUser(context);
    }

    public static AppNoticeConfig getNotifyConfig(Context context) {
        return AppApplication.getNoticeConfig(context);
    }

    public static void saveNotifyConfig(AppNoticeConfig config) {
        AppApplication.setNoticeConfig(config);
    }

    /** Closes every open screen. */
    public void exit() {
        AppManager.getInstance().finishAllActivity();
    }
}

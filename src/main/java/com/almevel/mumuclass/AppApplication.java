/*
 * Holds process-wide state: static references to itself and its context, both set in onCreate; a
 * current user and a notice config, both read lazily from SaveDate as JSON; and a list of open
 * activities. pushActivity and popActivity maintain that list, and clearActivities empties it. It
 * extends Tinker's application class, passing the delegate and loader class names to the
 * superclass, and installs MultiDex while the base context is attached. getContext and getInstence
 * return null until onCreate has run.
 */
package com.almevel.mumuclass;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import androidx.multidex.MultiDex;
import android.text.TextUtils;

import com.almevel.android.AppInitializer;
import com.almevel.mumuclass.lib_common.entity.AppNoticeConfig;
import com.almevel.mumuclass.lib_common.entity.User;
import com.almevel.mumuclass.lib_common.utils.JsonUtils;
import com.almevel.mumuclass.lib_common.utils.SaveDate;
import com.tencent.tinker.loader.app.TinkerApplication;

import java.util.ArrayList;

/**
 * Tinker Application
 */
public class AppApplication extends TinkerApplication {
    public ArrayList<Activity> activitiyList;
    /**
     * Computed once when the class loads; DOWNLOAD_URL copies CACHEPATH at that moment, so
     * reassigning CACHEPATH later leaves DOWNLOAD_URL unchanged.
     */
    public static String CACHEPATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sundata/";
    public static String DOWNLOAD_ROOT_DIR = "sundatadownload";
    public static String DOWNLOAD_URL = CACHEPATH + "/" + DOWNLOAD_ROOT_DIR + "/";
    private static AppApplication app;
    private static Context mContext;
    private static User user;
    private static AppNoticeConfig noticeConfig;//公告配置

    public AppApplication() {
        super(7, "com.almevel.mumuclass.BuglyApplicationLike","com.tencent.tinker.loader.TinkerLoader", false);
        activitiyList = new ArrayList<>();
    }

    public static Context getContext() {
        return mContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed right after super so classes in secondary dex files can be loaded before any
        // later start-up code needs them.
        MultiDex.install(this);
    }

    public static AppApplication getInstence() {
        return app;
    }

    public static User getUser(Context context) {
        // Parsed from stored JSON only while the cache is null; if parsing yields null, the next
        // call tries again.
        if (user == null) {
            user = JsonUtils.objectFromJson(SaveDate.getInstence(context).getUser(), User.class);
        }
        return user;
    }

    public static AppNoticeConfig getNoticeConfig(Context context) {
        if (noticeConfig != null) {
            return noticeConfig;
        } else {
            // This local shadows the field, and the parsed result is never stored back, so each
            // call made while the field is null reads and parses storage again; an empty stored
            // string gives a fresh default config.
            String noticeConfig = SaveDate.getInstence(context).getNoticeConfig();
            return TextUtils.isEmpty(noticeConfig) ? new AppNoticeConfig() : JsonUtils.objectFromJson(noticeConfig, AppNoticeConfig.class);
        }
    }

    public static void setNoticeConfig(AppNoticeConfig config) {
        noticeConfig = config;
    }

    public static void setUser(User mUser) {
        user = mUser;
    }

    public void clearActivities() {
        try {
            // Walks from the end so that removing index i never shifts entries still to be
            // visited; an activity that is already finishing is dropped without a second finish
            // call.
            for (int i = activitiyList.size() - 1; i >= 0; i--) {
                Activity activity = activitiyList.remove(i);
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        mContext = this;
        AppInitializer.getInstance().init(this);
    }

    public void popActivity(Activity activity) {
        if (activitiyList.contains(activity)) {
            activitiyList.remove(activity);
        }
    }

    public void pushActivity(Activity activity) {
        if (!activitiyList.contains(activity)) {
            activitiyList.add(activity);
        }
    }
}

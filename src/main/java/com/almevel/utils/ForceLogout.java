package com.almevel.utils;

import android.app.Activity;

import com.almevel.base.util.LogoutUtils;

/**
 * Signs the user out from the older screens: the app's logout (stored login dropped, every screen
 * closed, the login screen opened).
 */
public class ForceLogout {

    public static void forceLogout(Activity activity) {
        LogoutUtils.logout(activity);
    }
}

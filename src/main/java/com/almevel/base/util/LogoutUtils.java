package com.almevel.base.util;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almevel.base.base.AppManager;
import com.almevel.base.base.GlobalVariable;
import com.almevel.base.signalr.CommSignalRClient;
import com.almevel.base.signalr.CommUDPClientManager;

/**
 * Logs the user out: forgets the stored login, ends the classroom link, closes every screen and
 * opens the login screen.
 */
public class LogoutUtils {

    private LogoutUtils() {
    }

    public static void logout(Activity activity) {
        SaveDate.getInstance().setUser("");
        SaveDate.getInstance().setPWD("");
        GlobalVariable.getInstance().setUser(null);
        CommUDPClientManager.udp().stopUdp();
        CommSignalRClient.Client().stopConn();
        ARouter.getInstance().build("/main/login").withBoolean("isNull", true).navigation(activity);
        AppManager.getInstance().finishAllActivity();
    }
}

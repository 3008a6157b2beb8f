package com.almevel.lib_liveplayer.util;

import android.app.Activity;

import com.almevel.lib_liveplayer.live.Constants;
import com.almevel.lib_liveplayer.view.NetworkTipDialog;

/**
 * Asks before video or a live lesson goes on over mobile data.
 */
public class NetWorkCheckUtil {

    private NetWorkCheckUtil() {
    }

    /**
     * True when nothing needs asking: not on mobile data, or mobile data was allowed before for
     * this kind (NetworkTipDialog's types). Otherwise the tip dialog asks, its buttons go to the
     * listener, and this returns false.
     */
    public static boolean checkNetWork(Activity activity, int type, OnDialogClickStringListener listener) {
        if (NetworkUtils.getNetworkType(activity) != NetworkUtils.NetworkType.NETWORK_MOBILE) {
            return true;
        }
        String key = type == NetworkTipDialog.Type_Video || type == NetworkTipDialog.Type_MicroClass
                ? Constants.IS_CAN_USE_MOBILE_DATA_VIDEO : Constants.IS_CAN_USE_MOBILE_DATA_LIVE;
        if (SpUtils.getBoolean(activity, key, false)) {
            return true;
        }
        if (!activity.isFinishing()) {
            NetworkTipDialog dialog = new NetworkTipDialog(type, activity);
            dialog.setOnDialogClickListener(listener);
            dialog.show();
        }
        return false;
    }
}

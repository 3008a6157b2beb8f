/*
 * Initialises the IM SDK with the gateway's app id and then logs in with the user id and
 * signature. If initialisation fails, the failure is reported and login is skipped. Otherwise the
 * login result goes to the listener.
 */
package com.almevel.lib_liveplayer.im;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;

/**
 * Logs in to the lesson chat (Tencent IM) with the key the live gateway issued.
 */
public class IMLoginUtil {

    public interface LoginResultListener {
        void onFailure(String errorMsg);

        void onSuccess();
    }

    private IMLoginUtil() {
    }

    public static void login(Context context, int sdkAppId, String userId, String userSign, LoginResultListener listener) {
        // Passing the application context means the SDK holds no reference to an activity.
        if (!V2TIMManager.getInstance().initSDK(context.getApplicationContext(), sdkAppId, new V2TIMSDKConfig())) {
            listener.onFailure("聊天服务初始化失败");
            return;
        }
        V2TIMManager.getInstance().login(userId, userSign, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                listener.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                // The SDK's description is followed by its numeric code in parentheses.
                listener.onFailure(desc + "(" + code + ")");
            }
        });
    }
}

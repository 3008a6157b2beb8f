// Stand-in for the Tencent IM SDK (com.tencent.imsdk), which needs native code and Tencent's IM service:
// nothing here can log in, so calls that need the service report an error through their callback.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

/** The IM entry point. No login can happen here, so the status stays logged out. */
public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;
    /** The SDK's "not logged in" error code. */
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final String NOT_AVAILABLE = "The IM service is not available in this build";

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMGroupManager GROUP_MANAGER = new V2TIMGroupManager();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final CopyOnWriteArrayList<V2TIMSimpleMsgListener> simpleMsgListeners = new CopyOnWriteArrayList<>();
    private V2TIMGroupListener groupListener;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMGroupManager getGroupManager() {
        return GROUP_MANAGER;
    }

    /** Nothing to start here; the app id is accepted. */
    public boolean initSDK(android.content.Context context, int sdkAppID, V2TIMSDKConfig config) {
        return true;
    }

    /** There is no IM service to log in to: the callback gets the error. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        notLoggedIn(callback);
    }

    public int getLoginStatus() {
        return V2TIM_STATUS_LOGOUT;
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        notLoggedIn(callback);
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        notLoggedIn(callback);
    }

    public String sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        notLoggedIn(callback);
        return null;
    }

    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        notLoggedIn(callback);
        return null;
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (listener != null) simpleMsgListeners.addIfAbsent(listener);
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        simpleMsgListeners.remove(listener);
    }

    public void setGroupListener(V2TIMGroupListener listener) {
        groupListener = listener;
    }

    static void notLoggedIn(final V2TIMCallback callback) {
        if (callback != null) MAIN.post(() -> callback.onError(ERR_SDK_NOT_LOGGED_IN, NOT_AVAILABLE));
    }

    static void notLoggedIn(final V2TIMValueCallback<?> callback) {
        if (callback != null) MAIN.post(() -> callback.onError(ERR_SDK_NOT_LOGGED_IN, NOT_AVAILABLE));
    }
}

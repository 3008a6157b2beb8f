// Stand-in for the Tencent LiteAV/TRTC SDK, which needs native code and Tencent's real-time service:
// no room can be entered here, so entering reports ERR_ROOM_ENTER_FAIL to the listener.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.liteav.TXLiteAVCode;
import com.tencent.rtmp.ui.TXCloudVideoView;

/** The real-time room client (one shared instance). */
public class TRTCCloud {
    private static TRTCCloud instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private TRTCCloudListener listener;
    private boolean inRoom;
    private int role = TRTCCloudDef.TRTCRoleAudience;
    private boolean localAudio;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) instance = new TRTCCloud();
        return instance;
    }

    public static synchronized void destroySharedInstance() {
        if (instance != null) instance.exitRoom();
        instance = null;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        role = params.role;
        main.post(() -> {
            TRTCCloudListener current = listener;
            if (current != null) {
                current.onError(TXLiteAVCode.ERR_ROOM_ENTER_FAIL, "The real-time service is not available in this build", null);
                current.onEnterRoom(TXLiteAVCode.ERR_ROOM_ENTER_FAIL);
            }
        });
    }

    public void exitRoom() {
        inRoom = false;
        localAudio = false;
    }

    public void switchRole(int role) {
        this.role = role;
    }

    public void startLocalAudio() {
        localAudio = inRoom;
    }

    public void stopLocalAudio() {
        localAudio = false;
    }

    public void startRemoteView(String userId, TXCloudVideoView view) {
    }

    public void stopRemoteView(String userId) {
    }

    public String callExperimentalAPI(String jsonStr) {
        return null;
    }
}

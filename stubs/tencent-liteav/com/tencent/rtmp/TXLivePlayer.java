// Stand-in for the Tencent LiteAV/TRTC SDK, which needs native code and Tencent's real-time service:
// no stream can be pulled here, so starting the live player reports PLAY_ERR_NET_DISCONNECT.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

/** The live stream player. */
public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;
    public static final int PLAY_TYPE_LIVE_RTMP_ACC = 5;

    private final Handler main = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener listener;
    private boolean playing;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    /** Accepts the address (0) and then reports that the stream cannot be reached. */
    public int startPlay(String playUrl, int playType) {
        playing = true;
        main.post(() -> {
            ITXLivePlayListener current = listener;
            if (playing && current != null) {
                Bundle param = new Bundle();
                param.putString(TXLiveConstants.EVT_MSG, "The live streaming service is not available in this build");
                current.onPlayEvent(TXLiveConstants.PLAY_ERR_NET_DISCONNECT, param);
            }
        });
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        return 0;
    }
}

// Stand-in for the Tencent LiteAV/TRTC SDK, which needs native code and Tencent's real-time service:
// no stream can be pulled here, so starting the live player reports PLAY_ERR_NET_DISCONNECT.
package com.tencent.rtmp;

import android.os.Bundle;

/** The live player's events. */
public interface ITXLivePlayListener {
    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}

// Stand-in for the Tencent LiteAV/TRTC SDK, which needs native code and Tencent's real-time service:
// no room can be entered here, so entering reports ERR_ROOM_ENTER_FAIL to the listener.
package com.tencent.rtmp;

/** Event codes and bundle keys of the live player. */
public class TXLiveConstants {
    public static final int PLAY_EVT_RCV_FIRST_I_FRAME = 2003;
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    public static final int PLAY_EVT_PLAY_LOADING = 2007;
    public static final int PLAY_EVT_CHANGE_RESOLUTION = 2009;
    public static final int PLAY_EVT_GET_MESSAGE = 2012;
    public static final int PLAY_ERR_NET_DISCONNECT = -2301;
    public static final String EVT_MSG = "EVT_MSG";
    public static final String EVT_PARAM1 = "EVT_PARAM1";
    public static final String EVT_PARAM2 = "EVT_PARAM2";
    public static final String EVT_GET_MSG = "EVT_GET_MSG";
}

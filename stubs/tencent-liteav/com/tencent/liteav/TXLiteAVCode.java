// Stand-in for the Tencent LiteAV/TRTC SDK, which needs native code and Tencent's real-time service:
// no room can be entered here, so entering reports ERR_ROOM_ENTER_FAIL to the listener.
package com.tencent.liteav;

public class TXLiteAVCode {
    public static final int ERR_ROOM_ENTER_FAIL = -3301;
}

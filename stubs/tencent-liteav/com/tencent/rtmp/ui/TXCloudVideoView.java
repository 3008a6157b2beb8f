// Stand-in for the Tencent LiteAV/TRTC SDK, which needs native code and Tencent's real-time service:
// no room can be entered here, so entering reports ERR_ROOM_ENTER_FAIL to the listener.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The view that video is rendered into. */
public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Margins of the SDK's debug log overlay; there is no overlay here. */
    public void setLogMargin(float leftMargin, float rightMargin, float topMargin, float bottomMargin) {
    }
}

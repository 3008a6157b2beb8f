package com.almevel.mumuview.view.video;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * The JiaoZi standard player with the two additions the task and open-task screens use: a callback
 * when playback reaches the end, and the isPad switch (on a pad fullscreen keeps the screen's
 * orientation, elsewhere it turns the screen to landscape).
 */
public class AppJzvdStd extends JzvdStd {

    public interface OnCompleteListener {
        void onComplete();
    }

    public static boolean isPad;

    private OnCompleteListener completeListener;

    public AppJzvdStd(Context context) {
        super(context);
    }

    public AppJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCompleteLisenter(OnCompleteListener listener) {
        this.completeListener = listener;
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (completeListener != null) {
            completeListener.onComplete();
        }
    }

    @Override
    public void gotoFullscreen() {
        FULLSCREEN_ORIENTATION = isPad ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        super.gotoFullscreen();
    }
}

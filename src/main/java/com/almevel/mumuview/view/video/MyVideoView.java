/*
 * Wraps VideoView so it fills the space its parent allows, whatever the video's aspect, and reads
 * the framework's internal MediaPlayer through reflection.
 */
package com.almevel.mumuview.view.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

import java.lang.reflect.Field;

public class MyVideoView extends VideoView {

    public MyVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyVideoView(Context context) {
        super(context);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a minimum of 0, EXACTLY and AT_MOST specs take the spec size, while UNSPECIFIED
        // gives 0.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }


    //通过反射，获取VideoView中MediaPlayer变量
    //注意VideoView中MediaPlayer变量名称为：mMediaPlayer
    public MediaPlayer getMediaPlayer() {
        Class videoViewClass;
        try {
            videoViewClass = VideoView.class;

            Field f = videoViewClass.getDeclaredField("mMediaPlayer");
            f.setAccessible(true);
            // Any reflection failure prints a stack trace and returns null, so callers must handle
            // null.
            return (MediaPlayer) f.get(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}

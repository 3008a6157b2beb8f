/*
 * Extends MyJzvdStd with its own layout, an audio mode and a tappable count badge. setUp(isAudio,
 * ...) records isAudio, and onStatePlaying, onStatePause, onStateAutoComplete and reset then swap
 * the posterMp3 icon only while it is true. clickStart routes taps by the shared state field:
 * normal and auto-complete start playback through startVideo, playing pauses and paused resumes.
 * startVideo builds the media engine from mediaInterfaceClass by reflection, takes audio focus and
 * keeps the screen on; reset saves progress and undoes these. init must run before setUp or
 * setZiliaoCount, because both use the views it looks up.
 */
package com.almevel.lib_liveplayer.player;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.Jzvd;

import com.almevel.lib_liveplayer.R;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Locale;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZMediaInterface;
import cn.jzvd.JZUtils;

public class CustomJiaoziPlayer extends MyJzvdStd {
    /**
     * Shown only while setZiliaoCount receives a nonzero count; taps go to onZiliaoLayoutClick.
     */
    private RelativeLayout zl_layout;
    private TextView zl_count_tv;
    /**
     * Set by setUp and read by every state callback before it touches posterMp3.
     */
    public boolean isAudio;
    public ImageView fullScreenCustom;
    public ImageView posterMp3;
    public ZiliaoClickLisenter ziliaoClickLisenter;

    public CustomJiaoziPlayer(Context context) {
        super(context);
    }

    public CustomJiaoziPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The layout must contain zl_layout, zl_count_tv and posterMp3, or init gets null views.
     */
    public int getLayoutId() {
        return R.layout.jz_layout_custom;
    }

    public void init(Context context) {
        super.init(context);
        zl_layout = findViewById(R.id.zl_layout);
        zl_count_tv = findViewById(R.id.zl_count_tv);

        posterMp3 = findViewById(R.id.posterMp3);

        // The listener field is read at tap time, so setZiliaoClickLisenter may be called before
        // or after init.
        zl_layout.setOnClickListener(this::onZiliaoLayoutClick);
    }


    public void setUp(boolean isAudio, String url, String title, int screen, Class mediaInterfaceClass) {
        setUp(new JZDataSource(url, title), screen, mediaInterfaceClass);

        // Assigned after the data source is set; the poster starts on the pause icon until
        // onStatePlaying runs.
        this.isAudio = isAudio;

        if (isAudio) {
            posterMp3.setVisibility(VISIBLE);
            posterMp3.setImageResource(R.mipmap.ic_audio_pause);
        } else {
            posterMp3.setVisibility(GONE);
        }
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        fullscreenButton.setImageResource(R.mipmap.ic_bofang_v);
        backButton.setVisibility(View.VISIBLE);
        tinyBackImageView.setVisibility(View.INVISIBLE);
        batteryTimeLayout.setVisibility(View.VISIBLE);
        // With a single url there is nothing to switch to, so the clarity label is hidden;
        // otherwise it shows the current key.
        if (jzDataSource.urlsMap.size() == 1) {
            clarity.setVisibility(View.GONE);
        } else {
            clarity.setText(jzDataSource.getCurrentKey().toString());
            clarity.setVisibility(View.VISIBLE);
        }
        changeStartButtonSize((int) getResources().getDimension(cn.jzvd.R.dimen.jz_start_button_w_h_fullscreen));

        setSystemTimeAndBattery();

    }


    @Override
    public void clickStart() {
        Log.i("JZVD", "onClick start [" + this.hashCode() + "] ");

        // With no source, an empty url map or no current url, only the toast appears and the state
        // is left unchanged.
        if (jzDataSource == null || jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
            Toast.makeText(getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
            return;
        }

        // States other than these four, such as preparing, make a tap do nothing.
        if (state == STATE_NORMAL) {
            startVideo();
        } else if (state == STATE_PLAYING) {
            Log.d("JZVD", "pauseVideo [" + this.hashCode() + "] ");
            // The engine is paused first, then onStatePause updates the controls and the audio
            // icon.
            mediaInterface.pause();
            onStatePause();
        } else if (state == STATE_PAUSE) {
            mediaInterface.start();
            onStatePlaying();
        } else if (state == STATE_AUTO_COMPLETE) {
            // After completion, playback restarts through startVideo, which creates a fresh
            // mediaInterface.
            startVideo();
        }
    }


    public void setScreenNormal() {
        super.setScreenNormal();
        fullscreenButton.setImageResource(R.mipmap.ic_bofang_h);
        backButton.setVisibility(View.GONE);
        tinyBackImageView.setVisibility(INVISIBLE);
        changeStartButtonSize((int) getResources().getDimension(cn.jzvd.R.dimen.jz_start_button_w_h_normal));
        batteryTimeLayout.setVisibility(View.GONE);
        clarity.setVisibility(View.GONE);
    }

    public void onStatePlaying() {
        super.onStatePlaying();
        if (isAudio) {
            posterMp3.setImageResource(R.mipmap.ic_audio_play);
        }
    }

    public void onStatePause() {
        super.onStatePause();
        if (isAudio) {
            posterMp3.setImageResource(R.mipmap.ic_audio_pause);
        }
    }

    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (isAudio) {
            posterMp3.setImageResource(R.mipmap.ic_audio_pause);
        }
    }

    public void startVideo() {
        Log.d("JZVD", "startVideo [" + this.hashCode() + "] ");
        setCurrentJzvd(this);

        try {
            // mediaInterfaceClass needs a public constructor taking a Jzvd; this player is passed
            // in. On a reflection failure the stack trace is printed and the method carries on.
            Constructor constructor = mediaInterfaceClass.getConstructor(Jzvd.class);
            mediaInterface = (JZMediaInterface) constructor.newInstance(this);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        addTextureView();
        mAudioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        // Transient focus is requested with onAudioFocusChangeListener; reset abandons it using
        // the same listener.
        mAudioManager.requestAudioFocus(Jzvd.onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        // The keep-screen-on flag is set on the hosting activity's window and cleared again in
        // reset.
        JZUtils.scanForActivity(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        onStatePreparing();
    }

    public void reset() {
        Log.i("JZVD", "reset  [" + this.hashCode() + "] ");
        // save the position while playing or paused
        if (state == STATE_PLAYING || state == STATE_PAUSE) {
            // Progress is stored under the current url only when there is a position worth
            // keeping, that is while playing or paused.
            long position = getCurrentPositionWhenPlaying();
            JZUtils.saveProgress(getContext(), jzDataSource.getCurrentUrl(), position);
        }

        if (isAudio) {
            // The icon is reset only while both views are still attached to a window.
            if (CustomJiaoziPlayer.this.isAttachedToWindow() && posterMp3.isAttachedToWindow())
                posterMp3.setImageResource(R.mipmap.ic_audio_pause);
        }
        cancelProgressTimer();
        dismissBrightnessDialog();
        dismissProgressDialog();
        dismissVolumeDialog();
        onStateNormal();
        textureViewContainer.removeAllViews();

        AudioManager mAudioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        JZUtils.scanForActivity(getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // No release happens if startVideo never created an engine.
        if (mediaInterface != null) {
            mediaInterface.release();
        }
        cancelDismissControlViewTimer();
    }

    private void onZiliaoLayoutClick(View v) {
        if (ziliaoClickLisenter != null) {
            ziliaoClickLisenter.click();
        }
    }

    public void setZiliaoCount(int count) {
        // A count of 0 hides the badge; 3 shows it with the text "3". The text is written either
        // way.
        if (count == 0) {
            zl_layout.setVisibility(View.GONE);
        } else {
            zl_layout.setVisibility(View.VISIBLE);
        }

        zl_count_tv.setText(String.format(Locale.getDefault(), "%d", count));
    }

    public void setZiliaoClickLisenter(ZiliaoClickLisenter ziliaoClickLisenter) {
        this.ziliaoClickLisenter = ziliaoClickLisenter;
    }


    public interface ZiliaoClickLisenter {
        void click();
    }
}

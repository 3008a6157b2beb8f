/*
 * A voice-clip row view: binding a file path inflates a row with a play icon, a time label and a
 * delete icon, and clicking the row starts or stops playback through the view's single
 * MediaPlayer. The play icon's tag holds the play state, 0 for idle and 1 for playing or
 * preparing. togglePlay, the completion callback, onMessageEvent and onDetachedFromWindow all read
 * or reset that tag along with the player. While playing, the view is registered on the default
 * EventBus. Starting playback posts the view itself so other registered instances stop, and
 * resetState unregisters it.
 */
package com.almevel.mumuview.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.almevel.mumuview.R;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class Mp3PlayerNoSeek extends RelativeLayout implements View.OnClickListener {
    public static final int VOICE_CODE = 0x323;
    public final MediaPlayer player = new MediaPlayer();
    public String sourcePath;
    public TextView timeText;
    public int duration = 0;
    public Context context;
    public ImageView voiceImg;
    public ImageView deleteImg;
    public DeleteVoiceListener deleteListener;

    /**
     * Set only by prepareSource's callback, so a view bound through bindSourceWithDuration keeps
     * it false.
     */
    public boolean prepared;

    public Mp3PlayerNoSeek(Context context) {
        this(context, null);
    }

    public Mp3PlayerNoSeek(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Prepares the file only to read its length for the label and does not start playback.
     * togglePlay later resets the player and prepares the file again.
     */
    private void prepareSource() {
        try {
            player.reset();
            player.setDataSource(sourcePath);
            player.prepareAsync();
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Ignores callbacks from any player other than this view's own.
                    if (mp != player) {
                        return;
                    }
                    prepared = true;
                    duration = mp.getDuration();
                    timeText.setText(formatMillis(mp.getDuration()));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            timeText.setText("加载失败");
        }
    }

    private void togglePlay() {
        // Tag 0 means idle, so this branch starts playback. The Integer unboxing needs a bind
        // method to have set the tag first, since a null tag would throw here.
        if ((Integer) voiceImg.getTag() == 0) {
            voiceImg.setImageResource(R.drawable.voice_play);
            // The voice_play resource must be an animation drawable, or this cast throws.
            AnimationDrawable animationDrawable = (AnimationDrawable) voiceImg
                    .getDrawable();
            animationDrawable.start();
            voiceImg.setTag(1);
            try {
                player.reset();
                player.setDataSource(sourcePath);
                player.prepareAsync();
                player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // Playback begins only after asynchronous preparation finishes. Until then
                        // the tag is 1 while isPlaying() is false, which is the case handled by
                        // onMessageEvent's second branch.
                        player.start();
                    }
                });
                // Tell other players to stop, then listen for their announcements
                EventBus.getDefault().post(this);
                // Registering after the post keeps this view from receiving its own announcement.
                EventBus.getDefault().register(this);
                player.setVolume(1f, 1f);
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (voiceImg == null)
                            return;
                        // When the clip ends, the view returns to idle: tag 0, player reset,
                        // unregistered from the bus, and the idle icon restored.
                        voiceImg.setTag(0);
                        player.reset();
                        resetState();
                    }
                });
                player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                    @Override
                    public void onBufferingUpdate(MediaPlayer mp, int percent) {
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                // setDataSource or prepareAsync failing, for example on a bad path, sends the view
                // back to idle and replaces the animated icon.
                voiceImg.setTag(0);
                resetState();
            }

        } else {
            // 恢复播放按钮设置
            voiceImg.setTag(0);
            voiceImg.setImageResource(R.drawable.icon_voice3);
            try {
                if (player.isPlaying()) {
                    player.stop();
                }
                player.reset();
                resetState();
            } catch (Exception e) {
                e.printStackTrace();
                resetState();
            }
        }
    }

    /**
     * Lets callers stop every playing voice view without one in hand. The throwaway instance is
     * never registered, so each registered view receives a message that is not itself. Its player
     * is released at once because it never plays.
     */
    public static void announcePlay(Context context) {
        Mp3PlayerNoSeek announcement = new Mp3PlayerNoSeek(context);
        EventBus.getDefault().post(announcement);
        announcement.player.release();
    }

    /**
     * Touches neither the tag nor the player, so each caller resets those itself.
     */
    private void resetState() {
        EventBus.getDefault().unregister(this);
        voiceImg.setImageResource(R.drawable.icon_voice3);
    }

    /**
     * Stops the player only if it is actively playing, but notifies the delete listener in every
     * case that does not throw.
     */
    public void clearPlayback() {
        try {
            if (player.isPlaying()) {
                player.stop();
                resetState();
                player.reset();
            }
            if (deleteListener != null) {
                deleteListener.onDelete();
            }
        } catch (Exception e) {
            e.printStackTrace();
            resetState();
        }
    }

    public interface DeleteVoiceListener {
        void onDelete();
    }

    /**
     * Example: 125000 ms gives 0 h, 2 min, 5 s, shown as 02'05". Hours are computed but only
     * minutes and seconds are printed, so 3725000 ms (1 h 2 min 5 s) also shows 02'05".
     */
    public String formatMillis(long mills) {
        long hour = mills / (1000 * 60 * 60);
        long minutes = (mills - hour * 60 * 60 * 1000) / (1000 * 60);
        long second = (mills - hour * 60 * 60 * 1000 - minutes * 60 * 1000) / 1000;
        if (second >= 60) {
            second %= 60;
            minutes += second / 60;
        }
        if (minutes >= 60) {
            minutes %= 60;
            hour += minutes / 60;
        }
        String strHour = hour < 10 ? "0" + String.valueOf(hour) : String.valueOf(hour);
        String strMinute = minutes < 10 ? "0" + String.valueOf(minutes) : String.valueOf(minutes);
        String strSecond = second < 10 ? "0" + String.valueOf(second) : String.valueOf(second);
        return String.format("%s'%s\"", strMinute, strSecond);
    }

    /**
     * Same layout as formatMillis but takes whole seconds, e.g. 65 gives 1 min 5 s, shown as
     * 01'05".
     */
    public String formatSeconds(long seconds) {
        long hour = seconds / (1 * 60 * 60);
        long minutes = (seconds - hour * 60 * 60) / (1 * 60);
        long second = seconds - hour * 60 * 60 - minutes * 60;
        if (second >= 60) {
            second %= 60;
            minutes += second / 60;
        }
        if (minutes >= 60) {
            minutes %= 60;
            hour += minutes / 60;
        }
        String strHour = hour < 10 ? "0" + String.valueOf(hour) : String.valueOf(hour);
        String strMinute = minutes < 10 ? "0" + String.valueOf(minutes) : String.valueOf(minutes);
        String strSecond = second < 10 ? "0" + String.valueOf(second) : String.valueOf(second);
        return String.format("%s'%s\"", strMinute, strSecond);
    }

    public void bindSource(String filePath) {
        // Rebinding the same non-empty path does nothing. Any other path inflates and adds another
        // row alongside any earlier child.
        if (!TextUtils.isEmpty(filePath) && filePath.equals(this.sourcePath)) {
            return;
        }
        this.sourcePath = filePath;
        // 初始化音频播放视图
        View voiceView = View.inflate(context, R.layout.task_item_voice, null);
        voiceImg = (ImageView) voiceView.findViewById(R.id.voice_img);
        timeText = (TextView) voiceView.findViewById(R.id.time);
        deleteImg = (ImageView) voiceView.findViewById(R.id.voice_delete_iv);
        voiceView.findViewById(R.id.content).setOnClickListener(this);
        deleteImg.setOnClickListener(this);

        addView(voiceView);
        // 传递语音图片播放标识参数
        voiceImg.setTag(0);
        // Runs after the views and tag exist, because its callback writes timeText.
        prepareSource();
    }

    public void bindSourceWithDuration(String filePath, String duration) {
        if (!TextUtils.isEmpty(filePath) && filePath.equals(this.sourcePath)) {
            return;
        }
        this.sourcePath = filePath;
        // 初始化音频播放视图
        View voiceView = View.inflate(context, R.layout.task_item_voice, null);
        voiceImg = (ImageView) voiceView.findViewById(R.id.voice_img);
        timeText = (TextView) voiceView.findViewById(R.id.time);
        deleteImg = (ImageView) voiceView.findViewById(R.id.voice_delete_iv);
        voiceView.findViewById(R.id.content).setOnClickListener(this);
        deleteImg.setOnClickListener(this);

        addView(voiceView);
        // 传递语音图片播放标识参数
        voiceImg.setTag(0);
        // duration is a decimal seconds string, truncated toward zero: "65.7" becomes 65 and shows
        // 01'05". No preparation runs here, so the duration field (shadowed by the parameter) and
        // prepared stay unchanged.
        timeText.setText(formatSeconds((long) (Double.parseDouble(duration))));
    }

    @Override
    public void onClick(View v) {
        // A click on the row body toggles playback, and a click on the delete icon stops playback
        // and notifies the listener.
        int id = v.getId();
        if (id == R.id.content) {
            togglePlay();
        } else if (id == R.id.voice_delete_iv) {
            clearPlayback();
        }
    }

    /**
     * MAIN thread mode keeps the view and player updates on the UI thread whichever thread posted
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Mp3PlayerNoSeek message) {
        if (message == this || player == null)
            return;
        // This branch handles a player that is actively playing. The stop, reset and idle state
        // also undo the post-and-register done in togglePlay.
        if (player.isPlaying()) {
            player.stop();
            resetState();
            player.reset();

            voiceImg.setImageResource(R.drawable.icon_voice3);
            voiceImg.setTag(0);
        } else if ((Integer) voiceImg.getTag() == 1) {
            // Still preparing: reset cancels the pending start.
            player.reset();
            resetState();
            voiceImg.setTag(0);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A row detached while playing or preparing is reset and unregistered, so a removed or
        // recycled row neither keeps sounding nor keeps receiving announcements.
        if (voiceImg != null && (Integer) voiceImg.getTag() == 1) {
            voiceImg.setTag(0);
            player.reset();
            resetState();
        }
    }

    public void setDelete(boolean delete) {
        // deleteImg exists only after a bind call. INVISIBLE hides the icon but keeps its space in
        // the layout.
        deleteImg.setVisibility(delete ? VISIBLE : INVISIBLE);
    }

    public void setDeleteVoiceListener(DeleteVoiceListener deleteListener) {
        this.deleteListener = deleteListener;
    }
}

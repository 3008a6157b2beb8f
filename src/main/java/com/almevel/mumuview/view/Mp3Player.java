/*
 * Audio player view built from an inflated layout with a play/pause button, seek bar, time label
 * and delete icon. setupAnswer or setupAttach must run first: it binds these views and sets the
 * button's tag to 0. The tag holds play state, 0 for stopped and 1 for playing or loading, and
 * togglePlay branches on it. Starting loads the source into the view's MediaPlayer, prepares it
 * asynchronously and starts a one-second CountDownTimer that advances position. EventBus keeps one
 * player active: a player that starts posts itself, and each registered player other than the
 * sender stops.
 */
package com.almevel.mumuview.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.almevel.mumuview.R;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.almevel.comm.util.CommonUtils;
import com.almevel.comm.util.DateFormats;
import com.almevel.comm.util.ScreenUtil;

public class Mp3Player extends RelativeLayout implements View.OnClickListener {

    public Context context;

    public LinearLayout controlBar;

    public ImageButton pauseButton;

    public SeekBar progressBar;

    public TextView timeText;

    public ImageView deleteView;

    /**
     * Reused across plays; each stop path calls reset so setDataSource can be called again on the
     * next play.
     */
    public final MediaPlayer mediaPlayer = new MediaPlayer();

    public int theme = 1;//0和1分别使用不同的布局与图标

    /**
     * Playback position in milliseconds, used as the seek target on prepare and as the value each
     * timer tick shows.
     */
    public int position = 0;

    public String source;

    /**
     * Created in onPrepared, so it stays null until a preparation has completed.
     */
    public CountDownTimer progressTimer;

    public Mp3Player(Context context) {
        this(context, 1);
    }

    public Mp3Player(Context context,int theme) {
        this(context, null,theme);
    }

    /**
     * No layout is inflated here; the child views exist only after setupAnswer or setupAttach.
     */
    public Mp3Player(Context context, AttributeSet attrs, int theme) {
        super(context, attrs);
        this.context = context;
        this.theme = theme;
    }

    private void setSeekListener() {
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                if (fromUser) {
                    // A drag counts only while playing: position takes the new value and the timer
                    // restarts, so later ticks count on from it.
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.seekTo(progress);
                        position = progress;
                        progressTimer.cancel();
                        progressTimer.start();
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    private void bindViews(View view) {
        deleteView = (ImageView) view.findViewById(R.id.delete_answer);
        pauseButton = (ImageButton) view.findViewById(R.id.mediacontroller_pause);
        progressBar = (SeekBar) view.findViewById(R.id.mediacontroller_progress);
        timeText = (TextView) view.findViewById(R.id.mediacontroller_time);
        controlBar = (LinearLayout) view.findViewById(R.id.mediacontroller_bar);
        pauseButton.setOnClickListener(this);
        deleteView.setOnClickListener(this);

    }

    /**
     * Unlike bindViews this does not look up the control bar; showDelete false sets the delete
     * icon to GONE.
     */
    private void bindAttachViews(View view, boolean showDelete) {

        deleteView = (ImageView) view.findViewById(R.id.delete_answer);
        deleteView.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        pauseButton = (ImageButton) view.findViewById(R.id.mediacontroller_pause);
        progressBar = (SeekBar) view.findViewById(R.id.mediacontroller_progress);
        timeText = (TextView) view.findViewById(R.id.mediacontroller_time);
        deleteView.setOnClickListener(this);
        pauseButton.setOnClickListener(this);
    }

    private void togglePlay() {
        // Unboxing needs the tag set by a setup method; tag 0 starts playback, any other value
        // stops it.
        if ((Integer) pauseButton.getTag() == 0) {
            pauseButton.setImageResource(R.drawable.icon_media_pause);
            if (theme == 0) {
                pauseButton.setImageResource(R.drawable.icon_media_pause);
            }else{
                pauseButton.setImageResource(R.drawable.icon_media_pause_black);
            }
            // Marked as playing before preparation ends, so a second tap during loading takes the
            // stop branch.
            pauseButton.setTag(1);
            try {
                mediaPlayer.setDataSource(source);
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        progressBar.setMax(mp.getDuration());
                        mediaPlayer.start();
                        // 通知其他播放器停止，再注册自身以接收同类通知
                        EventBus.getDefault().post(Mp3Player.this);
                        EventBus.getDefault().register(Mp3Player.this);
                        mediaPlayer.setVolume(1.0f, 1.0f);
                        // Seeks to the kept position, so a play after a pause resumes where the
                        // timer left off.
                        mediaPlayer.seekTo(position);
                        timeText.setText("00:00" + "/" + DateFormats.formatDuration(mp.getDuration()));
                        // One tick per second for the track's length; each tick shows position and
                        // then adds 1000, so the display follows the timer, not the player.
                        // Example: a tick at position 3000 shows 3000 ms and leaves 4000.
                        progressTimer = new CountDownTimer(mediaPlayer.getDuration(), 1000) {
                            public void onTick(long millisUntilFinished) {
                                progressBar.setProgress(position);
                                timeText.setText(DateFormats.formatDuration(position) + "/" + DateFormats.formatDuration(mp.getDuration()));
                                position += 1000;
                                int[] location = new int[2];
                                pauseButton.getLocationOnScreen(location);
                                // 播放按钮移出屏幕时停止播放
                                if (location[0] <= 0 || location[0] >= ScreenUtil.getScreenWidth(CommonUtils.getContext(pauseButton))) {
                                    // Cancelling inside onTick prevents further ticks after this
                                    // stop.
                                    this.cancel();
                                    pauseButton.setTag(0);
                                    if (theme == 0){
                                        pauseButton.setImageResource(R.drawable.icon_media_play);
                                    }else{
                                        pauseButton.setImageResource(R.drawable.icon_media_play_black);
                                    }
                                    try {
                                        // Position returns to 0 here, so the next play starts from
                                        // the beginning.
                                        if (mediaPlayer.isPlaying()) {
                                            mediaPlayer.stop();
                                            unregisterBus();
                                            mediaPlayer.reset();
                                            position = 0;
                                        }
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }

                                }
                            }

                            public void onFinish() {

                            }
                        }.start();
                    }
                });

                // On completion the bar is filled, the player reset, position set to 0 and the
                // timer cancelled.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                    public void onCompletion(MediaPlayer mp) {
                        if (pauseButton == null) {
                            return;
                        }
                        progressBar.setProgress(progressBar.getMax());
                        pauseButton.setTag(0);
                        if (theme == 0){
                            pauseButton.setImageResource(R.drawable.icon_media_play);
                        }else{
                            pauseButton.setImageResource(R.drawable.icon_media_play_black);
                        }
                        mediaPlayer.reset();
                        position = 0;
                        unregisterBus();
                        if (progressTimer != null) {
                            progressTimer.cancel();
                        }
                    }
                });
            } catch (Exception e) {
                // If setDataSource or prepareAsync throws, the view returns to stopped and the
                // player is reset so a later tap can set the source again.
                e.printStackTrace();
                pauseButton.setTag(0);
                pauseButton.setImageResource(theme == 0 ? R.drawable.icon_media_play : R.drawable.icon_media_play_black);
                mediaPlayer.reset();
            }
        } else {
            // Pause path: position is kept, so the next play seeks back to it.
            pauseButton.setTag(0);
            if (theme == 0){
                pauseButton.setImageResource(R.drawable.icon_media_play);
            }else{
                pauseButton.setImageResource(R.drawable.icon_media_play_black);
            }
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    unregisterBus();
                    mediaPlayer.reset();
                    progressTimer.cancel();
                } else {
                    // A tap while still loading lands here; reset returns the player to idle.
                    mediaPlayer.reset();
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    private void unregisterBus() {
        // After this, posts by other players no longer reach onMessageEvent.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 填充Mp3页面
     *
     * @param audioUrl 音频地址
     */
    public void setupAnswer(String audioUrl) {
        // Calling a setup method again adds another inflated layout and rebinds the fields to it.
        this.source = audioUrl;

        View view;

        // Theme 0 uses the subjective-answer layout; any other value uses the attachments layout.
        if (theme == 0) {
            view = View.inflate(context, R.layout.item_subjective_answer_mp3, null);
        }else{
            view = View.inflate(context, R.layout.item_attachs__mp3, null);
        }

        bindViews(view);

        addView(view);
        // Marks the stopped state that togglePlay reads.
        pauseButton.setTag(0);

        setSeekListener();
    }

    public void setupAttach(String audioUrl, boolean showDelete) {
        this.source = audioUrl;
        View view;
        // This layout is the same for every theme; only the icons chosen in togglePlay follow
        // theme.
        view = View.inflate(context, R.layout.layout_attachs_mp3, null);
        addView(view);
        bindAttachViews(view, showDelete);
        pauseButton.setTag(0);

        setSeekListener();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.mediacontroller_pause) {//播放暂停按钮
            togglePlay();
        } else if (id == R.id.delete_answer) {//删除语音
            onDelete();
        }
    }

    /**
     * Does nothing here; overriding it gives the delete icon an action.
     */
    public void onDelete() {
    }

    /**
     * Leaving the window stops playback and unregisters, as the pause tap does.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // pauseButton is null if no setup method ran, and then nothing is done.
        if (pauseButton != null && (Integer) pauseButton.getTag() == 1) {
            togglePlay();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Mp3Player event) {
        if (event != this) {
            // Only a player that is playing stops; its bar goes to 0 and the player is reset so
            // its next play can set the source again.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                unregisterBus();
                pauseButton.setTag(0);
                if (theme == 0){
                    pauseButton.setImageResource(R.drawable.icon_media_play);
                }else{
                    pauseButton.setImageResource(R.drawable.icon_media_play_black);
                }
                progressBar.setProgress(0);
                mediaPlayer.reset();
                progressTimer.cancel();
            }
        }
    }
}

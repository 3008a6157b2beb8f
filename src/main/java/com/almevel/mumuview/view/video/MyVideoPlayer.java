/*
 * Builds a video player view that stacks a MyVideoView under an inflated control panel and drives
 * playback. playWithConfirm checks the URI, asks for confirmation on http ones and then calls
 * play, which sets the URI and starts. onPrepared marks the player ready, starts the once-a-second
 * progressUpdater loop and sizes the video to the screen aspect. reset returns everything to the
 * placeholder state. The flags prepared, savedPosition, pausedByUser and controlsShown, together
 * with tasks posted to one main-thread Handler, decide when the panel, the loading area and
 * pause/resume take effect. initViews runs in the constructor, so every view field is set before
 * any other method is called.
 */
package com.almevel.mumuview.view.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.almevel.base.util.StringUtils;
import com.almevel.mumuview.R;

import com.almevel.comm.dialog.ConfirmDialog;
import com.almevel.comm.util.DateFormats;
import com.almevel.comm.util.LogUtil;
import com.almevel.comm.util.ScreenUtil;

/**
 * 视频播放控件
 */
public class MyVideoPlayer extends RelativeLayout
        implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, View.OnClickListener,
        MediaPlayer.OnPreparedListener, SeekBar.OnSeekBarChangeListener {

    //成员变量
    private Uri videoUri;
    /**
     * Added as the first child, so the control panel added later draws on top of it.
     */
    public MyVideoView videoView;
    private ImageView playIcon, screenButton;
    private ImageView defaultImage;
    private ImageButton pauseButton;
    private TextView currentTimeView, totalTimeView, titleView;
    private SeekBar progressBar;
    private View controller, progressLayout;
    private boolean prepared;// 当前MediaPlayer 是否 准备完成
    /**
     * 1 hides the seek bar and the time labels; 2 lets the play icon start playback and makes
     * resume seek only.
     */
    private int type;
    /**
     * Set once an auto-hide of the panel has been scheduled, so the updater does it only once per
     * playback; reset clears it.
     */
    private boolean controlsShown;
    /**
     * Position at the previous updater tick; if the same position is read again, playback is
     * treated as stalled.
     */
    private int lastPosition;
    public boolean enabled = false;
    /**
     * Milliseconds to resume from; pause records it, play and the pause button seek to it when it
     * is non-zero, and reset sets it back to 0.
     */
    private int savedPosition = 0;
    private Handler handler = new Handler();
    /**
     * The updater hides the panel after 2000 ms, while a touch keeps it for 4000 ms.
     */
    private int hideDelay = 2000;
    /**
     * Keeps the loading area hidden when a stall comes from the user's own pause.
     */
    private boolean pausedByUser = false;
    private Activity activity;

    private Runnable hideControlsTask = new Runnable() {
        public void run() {
            controller.setVisibility(View.GONE);
        }
    };

    /**
     * Reposts itself every 1000 ms while prepared is true, and reset ends the loop by removing it
     * and clearing prepared.
     */
    private Runnable progressUpdater = new Runnable() {
        public int currentPosition;
        public int duration;
        public int progress;
        public int bufferPercent;

        @Override
        public void run() {
            if (!prepared) {
                // 直接返回，不做下面的 操作
                return;

            }
            currentPosition = videoView.getCurrentPosition();
            duration = videoView.getDuration();
            try {
                // Integer percent; for example, 30000 ms of 120000 ms gives 3000000 / 120000 = 25.
                // If duration is 0, the ArithmeticException is caught and progress keeps its last
                // value.
                progress = (currentPosition * 100 / duration);
            } catch (Exception e) {

            }
            currentTimeView.setText(DateFormats.formatDuration(currentPosition));
            totalTimeView.setText(DateFormats.formatDuration(duration));

            // Moving playback means loading is over, so the loading area is hidden and the panel
            // gets one auto-hide.
            if (currentPosition != 0 && videoView.isPlaying()) {
                progressLayout.setVisibility(View.GONE);

                if (!controlsShown) {
                    // 先把隐藏操作面板的任务从消息队列移除，再重新添加
                    handler.removeCallbacks(hideControlsTask);
                    // hideDelay 后将操作面板 消失
                    handler.postDelayed(hideControlsTask, hideDelay);
                    controlsShown = true;// 表示现在操作面板 显示了
                }
            }
            // Position unchanged since the last tick, as when paused or buffering.
            if (currentPosition == lastPosition) {
                // 播放进度未变化时，显示操作面板
                controller.setVisibility(View.VISIBLE);
                if (!pausedByUser) { // 让用户点击暂停时，不显示等待Loading

                    progressLayout.setVisibility(View.VISIBLE);
                }
            }

            progressBar.setProgress(progress);
            bufferPercent = videoView.getBufferPercentage();
            // The buffered amount is shown as the secondary progress, in percent like the main
            // progress.
            progressBar.setSecondaryProgress(bufferPercent);
            lastPosition = currentPosition;
            // prepared is checked again because reset may have cleared it, and then the loop
            // stops.
            if (prepared) {
                // 延时1s 后再次更新
                handler.postDelayed(this, 1000);
            }
        }
    };

    public MyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.activity = (Activity) context;
        initViews();
    }

    /**
     * Expects a non-null URI, since toString is called on it; it shows loading, hides the
     * placeholder and play icon, and marks the pause button selected, meaning playing.
     */
    private void play(Uri uri) {
        if (StringUtils.isNullOrBlanK(uri.toString())) {
            Toast.makeText(this.videoView.getContext(), "无法播放", Toast.LENGTH_SHORT).show();
            return;
        } else {
            //有视频的情况下才显示进度条
            progressLayout.setVisibility(View.VISIBLE);
            this.videoUri = uri;
            defaultImage.setVisibility(View.GONE);

            playIcon.setVisibility(View.GONE);

            pauseButton.setSelected(true);

            this.videoView.setVideoURI(this.videoUri);
        }

        // VideoView holds start and seekTo until the media is prepared, so starting first and then
        // seeking still resumes at savedPosition.
        if (savedPosition != 0) {
            videoView.start();
            videoView.seekTo(savedPosition);
        } else {
            videoView.start();
        }
    }

    //触摸时显示操作面板
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN counts; while the placeholder is visible the touch passes through
        // without showing the panel.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (defaultImage.getVisibility() != View.GONE) {// 当前还没开始播放
                return super.dispatchTouchEvent(ev);
            }
            // 先停止操作面板的 消失的任务，然后显示操作面板
            handler.removeCallbacks(hideControlsTask);
            controller.setVisibility(View.VISIBLE);
            // 4 s后 发出消失操作面板任务
            handler.postDelayed(hideControlsTask, 4000);
            controlsShown = true;
        }
        // The event is always dispatched on, so the panel's buttons still receive their clicks.
        return super.dispatchTouchEvent(ev);
    }

    public int getmPositionWhenPaused() {
        return savedPosition;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.video_fragment_media_play_icon) {
            // The play icon does nothing unless type is 2.
            if (type == 2) {
                playWithConfirm(videoUri);
            }
        } else if (id == R.id.mediacontroller_pause) {
            // The selected state is flipped first, and the new state decides the action:
            // unselected pauses, selected plays.
            pauseButton.setSelected(!pauseButton.isSelected());
            if (!pauseButton.isSelected()) {
                // pause() only works once prepared; before that, pausedByUser keeps the loading
                // area hidden while the view is paused.
                if (prepared) {
                    pause();
                } else {
                    // 仍在加载时，让视频准备完成后保持暂停
                    pausedByUser = true;
                    videoView.pause();
                }
            } else {
                pausedByUser = false;
                // A saved position resumes in place; otherwise playWithConfirm starts from the
                // beginning, which may show the dialog for http URIs.
                if (savedPosition != 0) {
                    videoView.seekTo(savedPosition);
                    videoView.start();
                } else {
                    playWithConfirm(videoUri);
                }
            }
        } else if (id == R.id.btn_sceen) {
            // The orientation is requested from the current one, so each tap swaps portrait and
            // landscape.
            Configuration configuration = this.getResources().getConfiguration();
            if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            } else {
                ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            }
        }
    }

    //播放结束后
    @Override
    public void onCompletion(MediaPlayer player) {
        // Finishing playback drops the saved position and shows the placeholder and play icon
        // again.
        reset();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Landscape sets the window fullscreen flag and shows the shrink icon. Portrait masks that
        // flag out, clears FLAG_LAYOUT_NO_LIMITS and shows the expand icon.
        super.onConfigurationChanged(newConfig);
        //完成横竖屏切换时的变化

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ((Activity) getContext()).getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);


            screenButton.setImageResource(R.drawable.icon_sceensmall);

        } else {
            WindowManager.LayoutParams attrs = ((Activity) getContext()).getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            ((Activity) getContext()).getWindow().setAttributes(attrs);
            ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            screenButton.setImageResource(R.drawable.icon_screenfull);

        }
    }


    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        // An error hands the URI to another app through ACTION_VIEW. If startActivity throws, a
        // log line is written and the player is still reset.
        try {
            //调取其他播放器进行播放
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(this.videoUri, "video/*");
            activity.startActivity(intent);
            progressLayout.setVisibility(View.GONE);
            reset();
        } catch (Exception e) {
            LogUtil.log("打不开本地播放器");
            reset();
        }
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion.
        return true;
    }

    @Override
    public void onPrepared(final MediaPlayer player) {
        // The updater loop is started only once per preparation, and only after play has hidden
        // the play icon; reset clears prepared and shows the icon again.
        if (!prepared && playIcon.getVisibility() == View.GONE) {
            handler.post(progressUpdater);
            prepared = true; // 当前的MediaPlayer 已经可以准备播放啊
        }

        if (player == null) {
            return;
        }
        // A zero video height leaves the layout unchanged, which also keeps videoRatio from being
        // 0 in the division below.
        if (activity == null || player.getVideoHeight() == 0) {
            return;
        }
        // Height over width; for example, 1920x1080 gives 0.5625. On a 1080 x 2340 screen (ratio
        // about 2.17) the else branch runs: the width fills and the height becomes 1080 * 0.5625 =
        // 607.
        float videoRatio = (float) player.getVideoHeight() / player.getVideoWidth();

        int screenWidth = ScreenUtil.getScreenWidth(activity);

        float screenHeight = ScreenUtil.getScreenHeight(activity);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        //videoHeight与videoWidth ，是视频原始的高宽，所以我们需要计算的是填充整屏的比例来计算
        //首先用视频比例与屏幕比例进行运算

        if (videoRatio > screenHeight / screenWidth) {
            lp.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            lp.width = (int) (screenHeight / videoRatio);
        } else {
            lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            lp.height = (int) (screenWidth * videoRatio);
        }
        //在计算完成后，把布局赋值
        videoView.setLayoutParams(lp);
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        if (fromUser) {
            // Maps the 0 to 100 progress to milliseconds; for example, 40 of 90000 ms seeks to
            // 36000. The updater's setProgress calls have fromUser false, so they do not seek.
            videoView.seekTo(progress * videoView.getDuration() / 100);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Also stops both posted tasks and clears prepared, so pause and resume do nothing until the
     * next preparation.
     */
    public void reset() {
        videoView.setVideoURI(null);
        //将保存的位置清0
        savedPosition = 0;
        controller.setVisibility(View.VISIBLE);
        defaultImage.setVisibility(View.VISIBLE);

        playIcon.setVisibility(View.VISIBLE);
        //当显示缩略图时，应该隐藏进度区域
        progressLayout.setVisibility(View.GONE);

        videoView.stopPlayback();
        handler.removeCallbacks(hideControlsTask);
        controlsShown = false;
        handler.removeCallbacks(progressUpdater);
        prepared = false;
    }

    /**
     * The video is added before the panel so the panel draws above it. This player is set as the
     * listener for playback events and for the panel's controls.
     */
    public void initViews() {
        videoView = new MyVideoView(getContext());
        android.widget.RelativeLayout.LayoutParams layoutParams = new android.widget.RelativeLayout.LayoutParams(
                android.widget.RelativeLayout.LayoutParams.MATCH_PARENT,
                android.widget.RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        videoView.setLayoutParams(layoutParams);
        addView(videoView);

        controller = View.inflate(getContext(), R.layout.media_controller_portrait, null);
        addView(controller);

        pauseButton = (ImageButton) controller.findViewById(R.id.mediacontroller_pause);
        playIcon = (ImageView) controller.findViewById(R.id.video_fragment_media_play_icon);
        progressBar = (SeekBar) controller.findViewById(R.id.mediacontroller_progress);
        currentTimeView = (TextView) controller.findViewById(R.id.mediacontroller_time_current);
        totalTimeView = (TextView) controller.findViewById(R.id.mediacontroller_time_total);
        titleView = (TextView) controller.findViewById(R.id.textView_title);
        progressLayout = controller.findViewById(R.id.mediacontroller_progress_layout);
        defaultImage = (ImageView) controller.findViewById(R.id.mediacontroller_deafultImage);
        screenButton = (ImageView) controller.findViewById(R.id.btn_sceen);
        screenButton.setOnClickListener(this);
        videoView.requestFocus();
        videoView.setOnCompletionListener(this);
        videoView.setOnErrorListener(this);
        videoView.setOnPreparedListener(this);
        pauseButton.setOnClickListener(this);
        playIcon.setOnClickListener(this);
        progressBar.setOnSeekBarChangeListener(this);
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    /**
     * Sets the placeholder image shown before playback and again after reset.
     */
    public void setDeafultImageId(int defaultImageId) {
        defaultImage.setImageResource(defaultImageId);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Any value other than 1 shows the seek bar and the time labels.
     */
    public void setType(int type) {
        this.type = type;

        if (type == 1) {
            progressBar.setVisibility(View.GONE);
            currentTimeView.setVisibility(View.GONE);
            totalTimeView.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            currentTimeView.setVisibility(View.VISIBLE);
            totalTimeView.setVisibility(View.VISIBLE);
        }
    }

    //设置播放url
    public void setUrl(String url) {
        // Only stores the URI; playback starts through playWithConfirm or the pause button.
        videoUri = Uri.parse(url);
    }

    /**
     * Set before starting, this makes play begin at the given millisecond position.
     */
    public void setmPositionWhenPaused(int position) {
        this.savedPosition = position;
    }

    //是否横屏
    public boolean isLandscape() {
        return this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Records the position so a later start resumes there, and unselects the pause button to show
     * the paused state.
     */
    public void pause() {
        // 只有在prepared 情况才可以使用 暂停播放
        if (!prepared) {
            return;
        }
        pausedByUser = true;
        savedPosition = videoView.getCurrentPosition();
        pauseButton.setSelected(false);
        videoView.pause();
    }

    /**
     * Type 1 with a saved position restarts through playWithConfirm, which can show the dialog
     * again. Type 2 only seeks and does not start. Other types do nothing.
     */
    public void resume() {
        if (!prepared) {
            return;
        }
        if (type == 1 && savedPosition != 0) {
            playWithConfirm(videoUri);
        } else if (type == 2) {
            if (savedPosition != 0) {
                videoView.seekTo(savedPosition);
            }

        }

    }

    //全屏按钮是否显示
    public void setScreenButtonVisible(boolean flag) {
        if (flag) {
            screenButton.setVisibility(View.VISIBLE);
        } else {
            screenButton.setVisibility(View.GONE);
        }
    }

    public void release() {

    }

    /**
     * A null or blank URI only shows a toast. URIs starting with "http", https included, go
     * through the confirm dialog, whose onConfirm plays only on the positive button. Any other URI
     * plays at once.
     */
    public void playWithConfirm(Uri uri) {
        if (uri == null || StringUtils.isNullOrBlanK(uri.toString())) {
            Toast.makeText(this.videoView.getContext(), "无法播放", Toast.LENGTH_SHORT).show();
            return;
        }

        if (uri.toString().startsWith("http")) {
            new ConfirmDialog(activity, "观看") {

                @Override
                public void onConfirm(boolean isPositiveButton) {
                    // 用户确认后开始播放
                    if (isPositiveButton) {
                        play(uri);
                    }
                }
            };
        } else {
            play(uri);
        }
    }
}

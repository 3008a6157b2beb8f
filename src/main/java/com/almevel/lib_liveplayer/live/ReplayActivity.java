/*
 * Plays a recorded lesson video in a Jiaozi player, taking its title and URL from the launching
 * intent and switching between normal and full screen as the device turns. onCreate calls prepare,
 * which binds the views, registers this activity as the orientation listener and then loads the
 * video and a poster thumbnail. Rotation sensing runs only between onResume and onPause; onPause
 * also releases all players, and onDestroy removes the listener from ScreenRotateUtils.
 */
package com.almevel.lib_liveplayer.live;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

import com.almevel.base.base.view.BaseActivity;
import com.almevel.base.util.BitmapUtils;
import com.almevel.lib_liveplayer.R;
import com.almevel.lib_liveplayer.player.CustomJiaoziPlayer;
import com.almevel.lib_liveplayer.util.ScreenRotateUtils;

public class ReplayActivity extends BaseActivity implements ScreenRotateUtils.OrientationChangeListener {


    private CustomJiaoziPlayer replay_view;

    private String replay_url = "";
    private String lessonId = "";
    private String courseId = "";
    /**
     * Placeholder only; setViewData replaces it with the name extra, which is null when that extra
     * is absent.
     */
    private String title = "测试用视频";
    private ImageView ivBack;
    private TextView tv_title;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replay);
        prepare();
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void initView() {
        ivBack = findViewById(R.id.ivBack);
        tv_title = findViewById(R.id.tv_title);
        replay_view = findViewById(R.id.replay_view);
        ivBack.setOnClickListener(v ->
                onBackClicked(v)
        );
    }

    private void setViewData() {
        // getStringExtra returns null for any of these four extras that the intent lacks.
        title = getIntent().getStringExtra("name");
        replay_url = getIntent().getStringExtra("video_url");
        lessonId = getIntent().getStringExtra("id");
        courseId = getIntent().getStringExtra("courseId");
        tv_title.setText(title);
        replay_view.titleTextView.setText(title);
        // The player's own title stays hidden because tv_title shows the title instead.
        replay_view.titleTextView.setVisibility(View.GONE);
        replay_view.setUp(replay_url, title, Jzvd.SCREEN_NORMAL, JZMediaSystem.class);
        // The thumbnail arrives through getVideoBitmap; a null bitmap leaves the poster as it was.
        new BitmapUtils() {
            @Override
            public void getVideoBitmap(Bitmap bitmap) {
                super.getVideoBitmap(bitmap);
                if (bitmap != null) {
                    replay_view.posterImageView.setImageBitmap(bitmap);
                }
            }
        }.createVideoThumbnail(this, replay_url);
    }

    /**
     * 返回按钮
     */
    @Override
    public void onBackPressed() {
        // When the player consumes the back press itself, the activity stays open and the player
        // title is hidden again.
        if (Jzvd.backPress()) {
            replay_view.titleTextView.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping orientation sensing here keeps rotation from toggling full screen while the
        // activity is in the background.
        ScreenRotateUtils.getInstance(this).stop();
        Jzvd.releaseAllVideos();
    }


    @Override
    public void onDestroy() {
        ScreenRotateUtils.getInstance(getApplicationContext()).setOrientationChangeListener(null);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        ScreenRotateUtils.getInstance(this).start(this);
    }


    /**
     * 全屏
     *
     * @param orientationDirection 全屏的方向
     */
    private void changeScreenFullLandscape(float orientationDirection) {
        if (null != replay_view && replay_view.screen != Jzvd.SCREEN_FULLSCREEN) {
            // Allows automatic full screen at most once per 2000 ms, using the timestamp kept on
            // Jzvd; a trigger 1500 ms after the last switch is ignored.
            if (System.currentTimeMillis() - Jzvd.lastAutoFullscreenTime > 2000) {
                replay_view.autoFullscreen(orientationDirection);
                Jzvd.lastAutoFullscreenTime = System.currentTimeMillis();
            }
        }
    }


    /**
     * 退出全屏
     */
    private void changeScrenNormal() {
        if (null != replay_view && replay_view.screen == Jzvd.SCREEN_FULLSCREEN) {
            replay_view.autoQuitFullscreen();
        }
    }


    /**
     * 监听屏幕旋转后的方向
     *
     * @param rotateDegrees 旋转角度
     */
    @Override
    public void orientationChange(int rotateDegrees) {
        // Acts only while a player is current and this one is playing or paused, and never in tiny
        // mode. Example: 90 degrees in normal mode goes full screen; 30 or 330 degrees in full
        // screen returns to normal; 45 to 315 degrees in full screen, or below 45 in normal mode,
        // changes nothing.
        if (Jzvd.CURRENT_JZVD != null && (replay_view.state == Jzvd.STATE_PLAYING
                || replay_view.state == Jzvd.STATE_PAUSE)) {
            int screenType = replay_view.screen;
            if (screenType != Jzvd.SCREEN_TINY) {
                if (rotateDegrees >= 45 && rotateDegrees <= 315 && screenType == Jzvd.SCREEN_NORMAL) {
                    changeScreenFullLandscape(ScreenRotateUtils.orientationDirection);
                } else if (((rotateDegrees >= 0 && rotateDegrees < 45) || rotateDegrees > 315) && screenType == Jzvd.SCREEN_FULLSCREEN) {
                    changeScrenNormal();
                }
            }
        }
    }


    public void prepare() {
        // initView must run before setViewData, which writes into the views it looks up.
        initView();
        ScreenRotateUtils.getInstance(getApplicationContext()).setOrientationChangeListener(this);
        setViewData();
    }
}

/*
 * Plays one video URL in an embedded player and ties playback to the fragment lifecycle.
 * onCreateView takes one of two paths. For one device model with an http URL, it hides the player,
 * shows a loading dialog and probes the server on a background thread, which reports back through
 * messageHandler. In every other case it calls prepareVideo at once. prepareVideo normalises the
 * URL and schedules startPlayback, which resumes from savedPosition, and the URL survives
 * recreation in the saved Bundle under "url".
 */
package com.almevel.res.respreview;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.almevel.base.base.view.BaseFragment;
import com.almevel.base.view.Loading;
import com.almevel.mumuview.view.video.MyVideoPlayer;
import com.almevel.res.R;

import java.net.HttpURLConnection;
import java.net.URL;

public class ResPreviewVideoFragment extends BaseFragment {

    public String url = "";

    public MyVideoPlayer videoPlayer;

    /**
     * Playback offset carried from onDestroyView to the next startPlayback; it starts at 0, so a
     * first play begins at the start.
     */
    private int savedPosition = 0;

    public Loading loading;

    /**
     * Receives the probe result on the thread that created it: what 1 shows the player and
     * prepares playback, what 2 reports the failure and closes the activity. The loading dialog is
     * dismissed for either result.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            loading.dismiss();

            // The probe runs on its own thread and may finish after the fragment has lost its
            // activity, and without one there is nothing to show or finish.
            if(getActivity() == null) return;

            switch (msg.what) {
                case 1:// 连接成功
                    if(videoPlayer != null) {
                        videoPlayer.setVisibility(View.VISIBLE);
                        prepareVideo();//准备播放视频
                    }
                    break;
                case 2:// 连接失败
                    Toast.makeText(getActivity(), "连接视频服务器失败", Toast.LENGTH_LONG).show();
                    getActivity().finish();
                    break;
            }
        }
    };

    /**
     * 探测视频服务器是否可以连接
     */
    private void probeServer() {
        HttpURLConnection conn = null;
        try {
            // The connect attempt is limited to 2000 ms; any exception, including a malformed URL
            // or a timeout, sends 2 instead of 1.
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(2000);
            conn.connect(); // 若无异常，连接成功
            messageHandler.sendEmptyMessage(1);
        } catch (Exception e) {
            messageHandler.sendEmptyMessage(2);
        } finally {
            if (conn != null) conn.disconnect();
        }
    }

    /**
     * 请求视频服务器
     */
    public void loadVideo() {
        loading = Loading.show(loading, getActivity(), "正在加载");
        // Android forbids network access on the main thread, so the probe runs on a new thread and
        // hands its result to messageHandler.
        new Thread(() -> probeServer()).start();
    }

    public void prepareVideo() {
        videoPlayer.setType(2);
        url = url.replace("\\", "/");
        videoPlayer.setUrl(url);

        new Handler().postDelayed(() -> startPlayback(), 500);
    }

    private void startPlayback() {
        try {
            // Restores the offset saved in onDestroyView before playing; failures are only
            // printed, so the player stays as it is.
            videoPlayer.setmPositionWhenPaused(savedPosition);
            videoPlayer.playWithConfirm(Uri.parse(url));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //横屏时
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            videoPlayer.onPrepared(videoPlayer.videoView.getMediaPlayer());
        } else {
            videoPlayer.onPrepared(videoPlayer.videoView.getMediaPlayer());
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        if (bundle != null) {
            url = bundle.getString("url");
        }

        View view = LayoutInflater.from(this.getActivity()).inflate(R.layout.res_fragment_respreview_video, null);
        videoPlayer = view.findViewById(R.id.myVideoPlayer);

        //SM-P550 是三星平板
        if ("SM-P550".equals(Build.MODEL) && url.startsWith("http")) {
            videoPlayer.setVisibility(View.GONE);
            loadVideo();
        } else {
            prepareVideo();
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The position is read before release and reset, so it can be reapplied when the view is
        // created again.
        savedPosition = videoPlayer.getmPositionWhenPaused();
        videoPlayer.release();
        videoPlayer.reset();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoPlayer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.resume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("url", url);
    }

    public ResPreviewVideoFragment() {
    }

    public ResPreviewVideoFragment(String url) {
        this.url = url;
    }
}

/*
 * Displays one task resource at a time inside a frame, as a zoomable image, a Jzvd video or a
 * newly created WebView, chosen by the resource's file type code. bindResource stores the
 * resource, activity, task id and detail bean, then calls reset to tear down the previous web
 * view, video and pending report, and then loadResource to show the new resource. Viewing is
 * reported to the server through HttpClient.changeResStatus, either after a delay posted on a
 * Handler or when a video completes. A successful response reaches the ChangeStateListener.
 * pendingIds, keyed by sub id, stops the same resource from being scheduled twice while its report
 * is still waiting.
 */
package com.almevel.mumu.student.task.task.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;
import com.almevel.mumuview.view.video.AppJzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.almevel.mumu.student.task.R;
import com.almevel.mumuclass.lib_common.base.GlobalVariable;
import com.almevel.mumuclass.lib_common.entity.DataBean;
import com.almevel.mumuclass.lib_common.entity.ResponseResult;
import com.almevel.mumuclass.lib_common.entity.StudentTaskDetailBean;
import com.almevel.mumuclass.lib_common.entity.StudentTaskUploadResultBean;
import com.almevel.mumuclass.lib_common.request.PostListenner;
import com.almevel.mumuclass.lib_common.utils.JsonUtils;
import com.almevel.mumuclass.lib_common.utils.http.HttpClient;
import com.almevel.mumuclass.lib_common.view.MyScrollView;
import com.almevel.mumuclass.lib_common.view.MyVideoPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uk.co.senab.photoview.PhotoView;

public class StudentTaskResView extends FrameLayout {
    private Context context;
    private View rootView;
    private WebView webView;
    private LinearLayout webLayout;
    private PhotoView imageView;
    private MyVideoPlayer videoPlayer;

    private AppJzvdStd jzVideoPlayer;

    private DataBean resource;
    private DataBean lastResource;
    private boolean pageLoaded = false;
    private List<DataBean> resources = new ArrayList<>();
    private StudentTaskDetailBean.TaskDetailRes taskRes;
    private Activity activity;

    private StudentTaskDetailBean detailBean;
    private String taskId;

    private Handler handler;

    /**
     * Sub ids whose delayed report is posted but has not run yet. An entry leaves when its task
     * runs or when reset cancels it.
     */
    private Map<String, DataBean> pendingIds = new HashMap<>();

    private ChangeStateListener changeStateListener;

    private MyScrollView scrollView;
    private ResStatusTask pendingTask;
    private String lastUrl;

    public StudentTaskResView(@NonNull Context context) {
        this(context, null);
    }

    public StudentTaskResView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StudentTaskResView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * Builds the request from the logged-in user's id, taskId, and the resource's uid and
     * category. Only a code2000 response is handled here: its result JSON is parsed into
     * StudentTaskUploadResultBean and passed to the listener together with the resource.
     */
    private void reportResStatus(final Context context, final DataBean dataBean) {
        Map<String, String> params = new HashMap<>();
        params.put("studentId", GlobalVariable.getInstance().getUser().getUid());
        params.put("taskId", taskId);
        params.put("resourceId", dataBean.getUid());
        params.put("resourceType", dataBean.getCategory());

        HttpClient.changeResStatus(context, params, new PostListenner(context) {
            @Override
            protected void code2000(ResponseResult responseResult) {
                super.code2000(responseResult);
                StudentTaskUploadResultBean bean = JsonUtils.objectFromJson(responseResult.getResult(), StudentTaskUploadResultBean.class);
                if (changeStateListener != null) {
                    changeStateListener.onResStatusChanged(dataBean, bean);
                }

            }
        });
    }


    private void showImage(DataBean dataBean) {
        imageView.setVisibility(View.VISIBLE);
        videoPlayer.setVisibility(View.GONE);
        webLayout.setVisibility(View.GONE);
        jzVideoPlayer.setVisibility(View.GONE);
        // Needs activity, so bindResource must have run first. The image is decoded at 960 by 600
        // at low priority and kept in the disk cache but not in the memory cache.
        Glide.with(activity)
                .load(dataBean.getFileLocation())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .priority(Priority.LOW)
                .override(960, 600)
                .into(new DrawableImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> animation) {
                        super.onResourceReady(resource, animation);

                    }
                });
    }

    /**
     * Posts a report only when the task resource status is "003", the student status is "003" or
     * "004", and the resource's own status is empty or "003". A sub id already in pendingIds is
     * skipped, so showing the same resource again before its report runs schedules nothing new.
     */
    private void scheduleStatusReport(final DataBean dataBean, final StudentTaskDetailBean.TaskDetailRes taskRes, long delayMillis) {
        if (!"003".equals(taskRes.getResourceStatus())) {
            return;
        }

        if (!("003".equals(detailBean.getStudentStatus()) || "004".equals(detailBean.getStudentStatus()))) {
            return;
        }

        if (!"003".equals(dataBean.getStatus()) && !TextUtils.isEmpty(dataBean.getStatus())) {
            return;
        }

        if (pendingIds.containsKey(dataBean.getSubId())) {
            // 已经排期过了
            return;
        }

        pendingIds.put(dataBean.getSubId(), dataBean);
        // The Handler is created lazily on the thread that first schedules a report, and every
        // report task runs on that thread's looper.
        if (handler == null) {
            handler = new Handler();
        }

        pendingTask = new ResStatusTask(dataBean);
        // A negative delay falls back to one second; loadResource passes 2000 for images and 5000
        // for web pages.
        handler.postDelayed(pendingTask, delayMillis < 0 ? 1000 : delayMillis);
    }

    private void loadWebResource(DataBean dataBean, boolean disableRedirect) {
        final String url = dataBean.getLocationUrl().get(0);
        initWeb(url, disableRedirect);
    }


    private void playVideo(final DataBean dataBean) {
        // The first location URL is preferred, and the file location is used when it is empty.
        String url = dataBean.getLocationUrl().get(0);
        if (TextUtils.isEmpty(url)) {
            url = dataBean.getFileLocation();
        }
        int mOrientation = getOrientation();
        jzVideoPlayer.setUp(url, "", mOrientation);
        jzVideoPlayer.fullscreenButton.setVisibility(View.INVISIBLE);
        JZUtils.setRequestedOrientation(activity, mOrientation);
        AppJzvdStd.isPad = false;
        jzVideoPlayer.startButton.performClick();
        //视频播放完成
        jzVideoPlayer.setCompleteLisenter(new AppJzvdStd.OnCompleteListener() {
            @Override
            public void onComplete() {
                // Video reports bypass scheduleStatusReport. They are sent on completion whenever
                // the resource status is empty or "003", without the task and student status
                // checks or the pendingIds guard.
                if (TextUtils.isEmpty(dataBean.getStatus()) || "003".equals(dataBean.getStatus())) {
                    reportResStatus(activity, dataBean);
                }
            }
        });
    }


    private void initViews() {
        // The layout holds no web view; initWeb creates one for each load and adds it to
        // webLayout.
        rootView = View.inflate(context, R.layout.layout_student_task_detail_top_res, this);

        videoPlayer = (MyVideoPlayer) rootView.findViewById(R.id.myVideoPlayer);
        jzVideoPlayer = (AppJzvdStd) rootView.findViewById(R.id.task_res_video_view);
        webLayout = (LinearLayout) rootView.findViewById(R.id.modul_class_task_res_webview_layout);
        imageView = (PhotoView) rootView.findViewById(R.id.modul_class_task_res_img_view);


    }


    private void releaseVideo() {
        if (videoPlayer != null) {
            if (videoPlayer.isPlaying()) {
                videoPlayer.onPause();
            }
            videoPlayer.destroy();
        }
    }


    /**
     * Besides destroying the web view, this nulls the field and empties webLayout. setCanScroll
     * and the delayed reload then see no view, and the next initWeb starts from an empty
     * container.
     */
    private void releaseWeb() {
        if (webView != null) {
            webView.stopLoading();
            webView.clearCache(true);
            webView.clearHistory();
            webView.onPause();
            webView.destroy();
            webView = null;
            if (webLayout != null) {
                webLayout.removeAllViews();
            }
        }
    }

    /**
     * Does nothing until bindResource has supplied an activity. Otherwise it releases every Jzvd
     * player and reapplies the fixed orientation.
     */
    private void exitFullscreen() {
        if (activity != null) {
            Jzvd.releaseAllVideos();
            JZUtils.setRequestedOrientation(activity, getOrientation());
        }
    }

    /**
     * Fixed value used both for the player setup and for the activity's requested orientation.
     */
    private int getOrientation() {
        return 1;

    }

    private void setVideo(DataBean dataBean) {
        imageView.setVisibility(View.GONE);
        webLayout.setVisibility(View.GONE);
        jzVideoPlayer.setVisibility(View.VISIBLE);
        playVideo(dataBean);
    }

    /**
     * T005 shows an image and reports after 2 s, and T003 and T004 play video and report on
     * completion. T001, T002, T007, T008 and T009 load a web page and report after 5 s, and T010
     * does the same with disableRedirect set. Any other type, or a null resource, shows nothing.
     */
    public void loadResource() {
        if (resource != null) {
            switch (resource.getFileType()) {
                case "T005":
                    showImage(resource);
                    scheduleStatusReport(resource, taskRes, 2000);
                    break;
                case "T003":
                case "T004":
                    setVideo(resource);
                    break;
                case "T001":
                case "T002":
                case "T007":
                case "T009":
                case "T008":
                    loadWebResource(resource, false);
                    scheduleStatusReport(resource, taskRes, 5000);
                    break;
                case "T010":
                    loadWebResource(resource, true);
                    scheduleStatusReport(resource, taskRes, 5000);
                    break;
                default:
                    break;
            }
        }

    }

    public void bindResource(StudentTaskDetailBean.TaskDetailRes taskRes, Activity activity, String taskId, StudentTaskDetailBean detailBean) {
        this.resource = taskRes.getResourceInfo();
        this.taskRes = taskRes;
        this.activity = activity;
        this.detailBean = detailBean;
        this.taskId = taskId;

        // The fields are set before reset because exitFullscreen needs the activity. reset runs
        // before loadResource so that the old web view, video and pending report are gone before
        // the new resource appears.
        reset();
        loadResource();

        lastResource = resource;
    }

    public void setPlaybackActive(boolean active) {
        // Acts on the video only when it is on screen: true enters fullscreen, and false backs out
        // through Jzvd.backPress.
        if (jzVideoPlayer.isShown()) {
            if (active) {
                jzVideoPlayer.setScreenFullscreen();
            } else {
                Jzvd.backPress();
            }
        }

        // After 100 ms, any current web view is reloaded. The Handler uses the calling thread's
        // looper, and errors from the reload are only printed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try{
                    if (webView != null) {
                        webView.reload();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }, 100);

    }

    public void reset() {
        releaseWeb();
        releaseVideo();
        exitFullscreen();
        // Cancelling the pending report also frees its sub id, so the resource can be scheduled
        // again after a rebind.
        if (handler != null && pendingTask != null) {
            pendingIds.remove(pendingTask.getDataBean().getSubId());
            handler.removeCallbacks(pendingTask);
            pendingTask = null;
        }
    }

    @JavascriptInterface
    @SuppressLint("ClickableViewAccessibility")
    public void initWeb(String url, boolean disableRedirect) {
        imageView.setVisibility(View.GONE);
        videoPlayer.setVisibility(View.GONE);
        jzVideoPlayer.setVisibility(View.GONE);
        webView = new WebView(activity);
        webLayout.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        webLayout.setVisibility(View.VISIBLE);

        url.toLowerCase();

        // Must come after the WebView is created, because setCanScroll returns early when webView
        // is null.
        setCanScroll(true);

        WebSettings settings = webView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);

        webView.requestFocus();
        // Pages are never served from the cache, and on API 21 and above mixed content is always
        // allowed.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        pageLoaded = false;
        lastUrl = "";

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from following links by itself. With
                // disableRedirect true, the link is loaded into this same view; with false, the
                // navigation is dropped and the current page stays.
                if (disableRedirect) {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        webView.loadUrl(url);
    }


    public void setCanScroll(boolean isScroll) {
        if (webView == null) {
            return;
        }

        // While a finger is down on the page, the outer scroll view is told not to intercept and
        // is disabled so the page can scroll and zoom; lifting the finger restores it.
        // setScollView must have been called first. Returning false lets the WebView still handle
        // every touch.
        if (isScroll) {
            webView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            scrollView.requestDisallowInterceptTouchEvent(true);
                            scrollView.setEnable(false);
                            break;
                        case MotionEvent.ACTION_UP:
                            scrollView.requestDisallowInterceptTouchEvent(false);
                            scrollView.setEnable(true);
                            break;
                        default:
                            break;
                    }
                    return false;
                }
            });
        } else {
            webView.setOnTouchListener(null);
        }
    }

    public interface ChangeStateListener {
        void onResStatusChanged(DataBean dataBean, StudentTaskUploadResultBean uploadResultBean);
    }

    public void setChangeStateListener(ChangeStateListener changeStateListener) {
        this.changeStateListener = changeStateListener;
    }

    public void setScollView(MyScrollView scollView) {
        this.scrollView = scollView;
    }

    /**
     * Sends the report for one resource, then frees its sub id in pendingIds.
     */
    private class ResStatusTask implements Runnable {
        private DataBean bean;

        public ResStatusTask(DataBean dataBean) {
            this.bean = dataBean;
        }

        public DataBean getDataBean() {
            return bean;
        }

        @Override
        public void run() {
            reportResStatus(activity, bean);
            pendingIds.remove(bean.getSubId());
        }
    }

}

/*
 * Shows one resource of a student's task inside a frame layout and picks a viewer from the
 * resource's file type code: a video player, a document view, a PDF list view, a zoomable image,
 * or a WebView. A caller binds a resource through bindTaskRes or bindTaskResAndShowDefault, which
 * also store the activity and task id, or through setTaskRes. loadResource then tears down the
 * previous viewer with resetState and builds the new one. Documents and PDFs are read from a local
 * download folder, downloaded first when missing, and opened as an online page when the download
 * or the display fails. When the status codes allow, a viewed resource is reported to the server,
 * after a delay or when its video completes, and the reply goes to the change listener.
 */
package com.almevel.student.task.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import com.almevel.mumuview.view.video.AppJzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.almevel.base.base.GlobalVariable;
import com.almevel.base.bean.DataBean;
import com.almevel.base.bean.StudentTaskDetailBean;
import com.almevel.base.bean.StudentTaskUploadResultBean;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.util.FileUtil;
import com.almevel.base.util.LogHelper;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.base.util.StringUtils;
import com.almevel.base.util.Utils;
import com.almevel.mumuview.view.MyScrollView;
import com.almevel.mumuview.view.PreViewPdfView;
import com.almevel.mumuview.view.SuperFileView;
import com.almevel.mumuview.view.video.MyVideoPlayer;
import com.almevel.student.task.R;
import com.tencent.smtt.sdk.QbSdk;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import uk.co.senab.photoview.PhotoView;

import com.almevel.base.util.AnswerStateHolder;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.almevel.base.http.HttpClient;
import com.almevel.comm.util.LogUtil;
import cn.jzvd.JZMediaSystem;
import com.almevel.comm.util.ScreenUtil;
import com.almevel.comm.util.ToastUtil;

/**
 * Child views found in initViews live as long as this view. The web, document and PDF views are
 * created again on each load and dropped by resetState.
 */
public class StudentTaskResView extends FrameLayout {
    private StudentTaskDetailBean taskDetail;
    /**
     * Task entry of the current resource; scheduleReload reads its resource status, so it must be
     * set before any load that schedules a report.
     */
    private StudentTaskDetailBean.TaskDetailRes taskRes;

    /**
     * Resource currently shown; loadResource does nothing while this is null, and the online
     * fallback reads its first location URL.
     */
    private DataBean resourceBean;
    private DataBean lastBean;
    private RelativeLayout barLayout;
    private TextView barText;
    private RelativeLayout defaultLayout;
    private ProgressBar barProgress;
    private Context context;
    private Activity activity;
    private MyVideoPlayer videoPlayer;
    private WebView webView;
    private OnChangeStateListener changeListener;
    private PreViewPdfView pdfView;
    private SuperFileView superFileView;
    private ImageView defaultStartImg;
    private TextView defaultText;
    private ImageView defaultImg;
    private String lastUrl;
    /**
     * When true, a touch-down inside the document or PDF views does not lock the outer scroll
     * view.
     */
    private boolean resBig;
    private MyScrollView scrollView;
    private PhotoView imageView;
    private AppJzvdStd jzvdPlayer;
    private LinearLayout webContainer;
    private View rootView;
    private OnShowCurrentListener showListener;
    /**
     * Created on the first scheduled report, on the thread that calls scheduleReload.
     */
    private Handler handler;
    private static final int SHORT_DELAY_MS = 2000;
    private static final int LONG_DELAY_MS = 5000;
    /**
     * Sub ids of resources whose report is posted but has not run yet, so each sub id has at most
     * one pending report.
     */
    private final Map<String, DataBean> delayedBeans = new HashMap<>();
    /**
     * Holds only the most recently posted report, so resetState can cancel that one and no earlier
     * post.
     */
    private ReloadTask pendingReload;
    /**
     * Sent with each status change; it stays null until a bind method runs.
     */
    private String taskId;
    private boolean webLoaded = false;
    private String fileUrl;

    /**
     * Receives the server reply after a resource's status has been changed.
     */
    public interface OnChangeStateListener {
        void onChanged(DataBean bean, StudentTaskUploadResultBean result);
    }

    /**
     * Told which resource the user started from the placeholder.
     */
    public interface OnShowCurrentListener {
        void onShow(DataBean bean);
    }

    public StudentTaskResView(@NonNull Context context) {
        this(context, null);
    }

    public StudentTaskResView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout into this frame; activity stays null until a bind method runs, and the
     * viewers need it.
     */
    public StudentTaskResView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();

    }

    /**
     * Fixed to portrait; used both when a video starts and when videos are released.
     */
    private int getOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    /**
     * The listener runs before loading; loadResource then works on resourceBean, not on the bean
     * passed in.
     */
    private void onDefaultStartClick(DataBean bean, View view) {
        if (showListener != null) {
            showListener.onShow(bean);
        }
        loadResource();
    }

    /**
     * Posts the status at once only when the bean's status is empty or "003"; any other value,
     * such as "001", is left alone.
     */
    private void updateStatusIfNeeded(DataBean bean) {
        if (TextUtils.isEmpty(bean.getStatus()) || "003".equals(bean.getStatus())) {
            changeTaskStatus(bean);
        }
    }

    private void showFile(File file) {
        // This is a suffix match on the path without the dot, so any name ending in "pdf" counts.
        // pdfView is only created in showPdf, and clearFileViews sets it back to null.
        if (file.getAbsolutePath().endsWith("pdf")) {
            if (pdfView == null) {
                return;
            }
            pdfView.loadPdf(file);
            // 加载pdf延迟上传状态
            scheduleReload(resourceBean, taskRes, LONG_DELAY_MS);
            return;
        }
        // Any other file goes to the document view. If that view cannot display it, the page opens
        // online, and in both cases a 5 s report is scheduled.
        if (superFileView != null) {
            boolean inited = QbSdk.isTbsCoreInited();
            boolean shown = superFileView.displayFile(file);
            LogHelper.write(" isInited " + inited + " canShowFile " + shown);
            // openOnlineView first resets every viewer, this document view included, and then
            // shows the web page.
            if (!shown) {
                openOnlineView();
            }
            // 加载文档延迟上传状态
            scheduleReload(resourceBean, taskRes, LONG_DELAY_MS);
        }
    }

    /**
     * Empties the container, stops the document view and frees the PDF view. pdfView is nulled but
     * superFileView keeps its reference.
     */
    private void clearFileViews() {
        if (webContainer != null) {
            webContainer.removeAllViews();
        }
        if (superFileView != null) {
            superFileView.onStopDisplay();
        }
        if (pdfView != null) {
            pdfView.recycle();
            pdfView = null;
        }
    }

    /**
     * Releases every player of the video library and restores portrait; skipped until an activity
     * has been bound.
     */
    private void resetVideo() {
        if (activity != null) {
            Jzvd.releaseAllVideos();
            ScreenUtil.setOrientation(activity, getOrientation());
        }
    }

    /**
     * Pauses a playing video before reset so playback ends before the player is cleared.
     */
    private void stopVideoPlayer() {
        if (videoPlayer != null) {
            if (videoPlayer.isPlaying()) {
                videoPlayer.pause();
            }
            videoPlayer.reset();
        }
    }

    /**
     * Clears cache and history before destroying the view. The field is nulled so later steps and
     * the next initWeb see no old view, and the container is emptied.
     */
    private void destroyWebView() {
        if (webView != null) {
            webView.stopLoading();
            webView.clearCache(true);
            webView.clearHistory();
            webView.onPause();
            webView.destroy();
            webView = null;
            if (webContainer != null) {
                webContainer.removeAllViews();
            }
        }
    }

    /**
     * Looks under the download folder for the name AnswerStateHolder gives the bean; an existing
     * file opens directly, otherwise it is downloaded.
     */
    private void openOrDownload(DataBean bean) {
        File file = new File(FileUtil.getDownLoadPath(), AnswerStateHolder.getFileName(bean));
        if (file.exists()) {
            openFile(file);
        } else {
            downloadResource(bean);
        }
    }

    /**
     * Needs resourceBean with at least one location URL. resetState runs first, which also cancels
     * the pending report, so callers that want a report schedule it afterwards.
     */
    private void openOnlineView() {
        resetState();
        loadWeb(resourceBean, false);
        webView.onResume();
        String finalUrl = resourceBean.getLocationUrl().get(0);
        webView.loadUrl(finalUrl);
        if (!PropertiesUtil.PROCESS_NAME.contains("template")){
            ToastUtil.show("使用在线方式打开文档", activity);
        }
    }


    /**
     * Shows only the photo view. Glide loads the file location with disk caching, no memory cache
     * and low priority, at a target size of 960 by 600.
     */
    private void showImage(DataBean bean) {
        defaultLayout.setVisibility(GONE);
        imageView.setVisibility(VISIBLE);
        videoPlayer.setVisibility(GONE);
        webContainer.setVisibility(GONE);
        jzvdPlayer.setVisibility(GONE);
        Glide.with(activity).load(bean.getFileLocation()).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).priority(Priority.LOW).override(960, 600).
                into(imageView);
    }

    /**
     * The PDF view is added before the file is looked up, because showFile returns early when
     * pdfView is null.
     */
    private void showPdf(DataBean bean) {
        defaultLayout.setVisibility(GONE);
        imageView.setVisibility(GONE);
        videoPlayer.setVisibility(GONE);
        webContainer.setVisibility(VISIBLE);
        jzvdPlayer.setVisibility(GONE);
        pdfView = new PreViewPdfView(getContext());
        webContainer.addView(pdfView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        openOrDownload(bean);
    }

    /**
     * Uses the first location URL, or the file location when that one is empty, so the list needs
     * at least one item. The start button is clicked here, so playback begins at once. On
     * completion the status is posted if it is still empty or "003".
     */
    private void playVideo(DataBean bean) {
        String fileUrl = bean.getLocationUrl().get(0);
        if (TextUtils.isEmpty(fileUrl)) {
            fileUrl = bean.getFileLocation();
        }
        int orientation = getOrientation();
        jzvdPlayer.setUp(fileUrl, "", Jzvd.SCREEN_NORMAL, JZMediaSystem.class);
        jzvdPlayer.fullscreenButton.setVisibility(View.INVISIBLE);
        ScreenUtil.setOrientation(activity, orientation);
        jzvdPlayer.isPad = false;
        jzvdPlayer.startButton.performClick();
        jzvdPlayer.setCompleteLisenter(() -> updateStatusIfNeeded(bean));
    }

    /**
     * Loads the bean's first location URL in a new WebView.
     */
    private void loadWeb(DataBean bean, boolean interceptTaobao) {
        initWeb(bean.getLocationUrl().get(0), interceptTaobao);
    }

    // Reports the resource as viewed after a delay, once per resource
    private void scheduleReload(DataBean bean, StudentTaskDetailBean.TaskDetailRes taskRes, long delayMillis) {
        // Both checks must pass: the task entry's resource status is "003", and the bean's status
        // is empty or "003". A bean status of "001", for example, schedules nothing.
        if (!"003".equals(taskRes.getResourceStatus())) {
            return;
        }
        if (!"003".equals(bean.getStatus()) && !TextUtils.isEmpty(bean.getStatus())) {
            return;
        }
        // A second call for the same sub id is dropped while one is pending.
        if (delayedBeans.containsKey(bean.getSubId())) {
            return;
        }
        delayedBeans.put(bean.getSubId(), bean);
        if (handler == null) {
            handler = new Handler();
        }
        pendingReload = new ReloadTask(bean);
        // A negative delay falls back to 2000 ms, while zero is kept and runs on the next pass of
        // the message loop.
        handler.postDelayed(pendingReload, delayMillis < 0 ? SHORT_DELAY_MS : delayMillis);
    }

    /**
     * Posts the student id, task id, resource uid and category. Only a reply that reaches
     * onSuccess2000 is passed on, together with the bean the callback captured, so the listener
     * knows which resource changed.
     */
    private void changeTaskStatus(DataBean bean) {
        Map<String, String> params = new HashMap<>();
        params.put("studentId", GlobalVariable.getInstance().getUser().getUid());
        params.put("taskId", taskId);
        params.put("resourceId", bean.getUid());
        params.put("resourceType", bean.getCategory());
        HttpClient.post("api/task/student/changeTaskStatus")
                .baseUrl(PropertiesUtil.task)
                .params(params)
                .execute(new BaseBallBack<StudentTaskUploadResultBean>() {
                    @Override
                    public void onSuccess2000(StudentTaskUploadResultBean data) {
                        if (changeListener != null) {
                            changeListener.onChanged(bean, data);
                        }
                    }
                });
    }

    /**
     * Touch handlers are attached before showing, so the current document or PDF view gets them.
     */
    private void openFile(File file) {
        setCanScroll(true);
        showFile(file);
    }

    /**
     * Saves to the same path that openOrDownload checks, so a finished file is opened directly the
     * next time.
     */
    private void downloadFile(DataBean bean, String finalEncUrl) {
        File file = new File(FileUtil.getDownLoadPath(), AnswerStateHolder.getFileName(bean));
        FileDownloader.getImpl()
                .create(finalEncUrl)
                .setPath(file.getAbsolutePath())
                .setListener(new FileDownloadListener() {
                    @Override
                    public void warn(BaseDownloadTask task) {
                    }

                    // Hides the bar and opens the file at the path fixed before the download
                    // started.
                    @Override
                    public void completed(BaseDownloadTask task) {
                        barLayout.setVisibility(View.GONE);
                        openFile(file);
                    }

                    // Shows the bar with a preparing message until the first progress update.
                    @Override
                    public void pending(BaseDownloadTask task, int soFar, int total) {
                        barLayout.setVisibility(VISIBLE);
                        barProgress.setVisibility(VISIBLE);
                        barText.setText("准备下载中");
                    }

                    @Override
                    public void progress(BaseDownloadTask task, int soFar, int total) {
                        // Integer math in long: 3 of 4 bytes gives 75, and 1 of 3 gives 33. An
                        // unknown or zero total gives 0.
                        int progress = total > 0 ? (int) ((long) soFar * 100 / total) : 0;
                        barProgress.setProgress(progress);
                        barText.setText(String.format(Locale.getDefault(), "已下载%d%%,速度%dkb/s", progress, task.getSpeed()));
                    }

                    @Override
                    public void error(BaseDownloadTask task, Throwable e) {
                        LogUtil.log(e.getMessage());
                        barProgress.setVisibility(GONE);
                        barText.setText("下载失败，请重试");
                        ToastUtil.show("文件下载失败,尝试用在线方式打开", activity);
                        openOnlineView();
                    }

                    @Override
                    public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }
                })
                .start();
    }

    /**
     * Types T003, T004 and T010 take the first location URL, or an empty one when the list is
     * empty; the others use the file location. An empty URL stops here with a toast. The file name
     * comes from resourceBean, and every caller here passes resourceBean.
     */
    public void downloadResource(DataBean bean) {
        String type = bean.getFileType();
        if ("T003".equals(type) || "T004".equals(bean.getFileType())
                || "T010".equals(bean.getFileType())) {
            fileUrl = StringUtils.isEmpty(bean.getLocationUrl()) ? "" : bean.getLocationUrl().get(0);
        } else {
            fileUrl = bean.getFileLocation();
        }
        if (TextUtils.isEmpty(fileUrl)) {
            Toast.makeText(activity, "资源解析失败，无法下载", Toast.LENGTH_SHORT).show();
            return;
        }
        downloadFile(resourceBean,fileUrl);
    }


    /**
     * Inflates with this view as the root, so the layout attaches to it directly; the scroll view
     * and the activity come later through setters.
     */
    private void initViews() {
        rootView = View.inflate(context, R.layout.task_layout_student_task_detail_top_res, this);
        videoPlayer = rootView.findViewById(R.id.myVideoPlayer);
        jzvdPlayer = rootView.findViewById(R.id.task_res_video_view);
        webContainer = rootView.findViewById(R.id.modul_class_task_res_webview_layout);
        imageView = rootView.findViewById(R.id.modul_class_task_res_img_view);
        defaultStartImg = rootView.findViewById(R.id.modul_class_task_res_defaut_start_img);
        defaultText = rootView.findViewById(R.id.modul_class_task_res_defaut_tv);
        defaultImg = rootView.findViewById(R.id.modul_class_task_res_defaut_img);
        defaultLayout = rootView.findViewById(R.id.modul_class_task_res_defaut_layout);
        barLayout = rootView.findViewById(R.id.modul_class_task_res_bar_layout);
        barProgress = rootView.findViewById(R.id.modul_class_task_res_bar_view);
        barText = rootView.findViewById(R.id.modul_class_task_res_bar_tv);
    }

    /**
     * Reloads the current page if one exists; any exception is printed and ignored.
     */
    private void reloadWeb() {
        try {
            if (webView != null) {
                webView.reload();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On down, unless resBig is set, keeps the outer scroll view from taking the gesture; on up it
     * always hands the gesture back. Returning false lets the document view handle the event as
     * well.
     */
    private boolean onSuperFileTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!resBig) {
                    scrollView.requestDisallowInterceptTouchEvent(true);
                    scrollView.setEnable(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                scrollView.requestDisallowInterceptTouchEvent(false);
                scrollView.setEnable(true);
                break;
        }
        return false;
    }

    /**
     * Same as the document handler, but it locks scrolling on down even when resBig is true.
     */
    private boolean onContainerTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scrollView.requestDisallowInterceptTouchEvent(true);
                scrollView.setEnable(false);
                break;
            case MotionEvent.ACTION_UP:
                scrollView.requestDisallowInterceptTouchEvent(false);
                scrollView.setEnable(true);
                break;
        }
        return false;
    }

    /**
     * Same rules as the document handler, applied to the PDF list.
     */
    private boolean onPdfTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!resBig) {
                    scrollView.requestDisallowInterceptTouchEvent(true);
                    scrollView.setEnable(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                scrollView.requestDisallowInterceptTouchEvent(false);
                scrollView.setEnable(true);
                break;
        }
        return false;
    }

    /**
     * A new document view is added to the container. The file lookup starts from the path listener
     * registered before show, so it runs against this new view.
     */
    private void setFile(DataBean bean) {
        defaultLayout.setVisibility(GONE);
        imageView.setVisibility(GONE);
        videoPlayer.setVisibility(GONE);
        webContainer.setVisibility(VISIBLE);
        jzvdPlayer.setVisibility(GONE);
        superFileView = new SuperFileView(activity);
        webContainer.addView(superFileView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        superFileView.setOnGetFilePathListener(l -> onFileReady(bean, l));
        superFileView.show();
    }

    /**
     * The view argument is not used; the lookup depends only on the bean.
     */
    private void onFileReady(DataBean bean, SuperFileView view) {
        openOrDownload(bean);
    }

    /**
     * Hides the placeholder, image and container, then starts the player.
     */
    private void setVideo(DataBean bean) {
        defaultLayout.setVisibility(GONE);
        imageView.setVisibility(GONE);
        webContainer.setVisibility(GONE);
        jzvdPlayer.setVisibility(VISIBLE);
        playVideo(bean);
    }

    /**
     * The web view is destroyed before clearFileViews empties the container, then the players
     * stop. Last, the latest pending report is cancelled and its sub id freed, so that resource
     * can be scheduled again.
     */
    public void resetState() {
        destroyWebView();
        clearFileViews();
        stopVideoPlayer();
        resetVideo();
        if (handler != null && pendingReload != null) {
            delayedBeans.remove(pendingReload.getBean().getSubId());
            handler.removeCallbacks(pendingReload);
            pendingReload = null;
        }
    }

    /**
     * Always resets first. T003 and T004 play as video. T001, T002, T008 and T009 open in the
     * document view when the X5 core can load, and online otherwise. T005 is an image, T007 a PDF,
     * and T010 a checked web page. Any other type only resets.
     */
    public void loadResource() {
        if (resourceBean == null) {
            return;
        }
        resetState();
        switch (resourceBean.getFileType()) {
            case "T003":
            case "T004":
                setVideo(resourceBean);
                break;
            case "T001":
            case "T002":
            case "T008":
            case "T009":
                // The document path schedules its report in showFile. Without the X5 core,
                // showFile is never reached, so the report is scheduled here.
                if (QbSdk.canLoadX5(context)) {
                    setFile(resourceBean);
                } else {
                    openOnlineView();
                    scheduleReload(resourceBean, taskRes, LONG_DELAY_MS);
                }
                break;
            case "T005":
                showImage(resourceBean);
                // Images are reported after 2 s; the other delayed types wait 5 s.
                scheduleReload(resourceBean, taskRes, SHORT_DELAY_MS);
                break;
            case "T007":
                // Below API 21 the PDF view is not used and the file opens online.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    openOnlineView();
                    scheduleReload(resourceBean, taskRes, LONG_DELAY_MS);
                } else {
                    // This path schedules its report in showFile, once the file is loaded.
                    showPdf(resourceBean);
                }
                break;
            case "T010":
                // Passes true so each link is checked before it loads.
                loadWeb(resourceBean, true);
                scheduleReload(resourceBean, taskRes, LONG_DELAY_MS);
                break;
        }
    }

    /**
     * Shows a placeholder with the resource name and type icon; tapping start loads the resource.
     */
    public void showDefaultView(DataBean bean) {
        defaultLayout.setVisibility(VISIBLE);
        imageView.setVisibility(GONE);
        videoPlayer.setVisibility(GONE);
        webContainer.setVisibility(GONE);
        jzvdPlayer.setVisibility(GONE);
        defaultText.setText(bean.getName());
        defaultImg.setImageResource(Utils.getDrawableId(bean.getFileType()));
        defaultStartImg.setOnClickListener(v -> onDefaultStartClick(bean, v));
    }

    /**
     * Does not set activity or taskId, so a bind method must have run before for the viewers and
     * the report to work.
     */
    public void setTaskRes(StudentTaskDetailBean.TaskDetailRes res) {
        this.resourceBean = res.getResourceInfo();
        this.taskRes = res;
        loadResource();
        lastBean = resourceBean;
    }

    /**
     * Stores the activity and task id that loading and reporting need, then loads at once.
     */
    public void bindTaskRes(StudentTaskDetailBean.TaskDetailRes res, Activity activity, String taskId, StudentTaskDetailBean detailBean) {
        this.resourceBean = res.getResourceInfo();
        this.taskRes = res;
        this.activity = activity;
        this.taskDetail = detailBean;
        this.taskId = taskId;
        loadResource();
        lastBean = resourceBean;
    }

    /**
     * resetState runs on both paths, so the previous viewer stops before the placeholder appears.
     */
    public void bindTaskResAndShowDefault(StudentTaskDetailBean.TaskDetailRes res, Activity activity, String taskId, StudentTaskDetailBean detailBean, boolean useDefault) {
        this.resourceBean = res.getResourceInfo();
        this.taskRes = res;
        this.activity = activity;
        this.taskDetail = detailBean;
        this.taskId = taskId;
        resetState();
        if (useDefault) {
            showDefaultView(resourceBean);
        } else {
            loadResource();
        }
        lastBean = resourceBean;
    }

    /**
     * Builds a new WebView in the container on each call and does not destroy an earlier one;
     * every caller here runs resetState first.
     */
    @JavascriptInterface
    @SuppressLint("ClickableViewAccessibility")
    public void initWeb(String url, boolean interceptTaobao) {
        defaultLayout.setVisibility(GONE);
        imageView.setVisibility(GONE);
        videoPlayer.setVisibility(GONE);
        jzvdPlayer.setVisibility(GONE);
        webView = new WebView(activity);
        Utils.webViewRemoveApi(webView);
        webContainer.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webContainer.setVisibility(VISIBLE);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        webView.requestFocus();
        // Pages are always fetched from the network, never from the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // HTTPS pages load no scripts over plain HTTP, only pictures and media.
        // setMixedContentMode exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webLoaded = false;
        lastUrl = "";
        webView.setWebViewClient(new WebViewClient() {
            // When interceptTaobao is true, every navigation is taken over: URLs that pass
            // StringUtils.canLoadWeb load in this view and the rest are dropped. When false, the
            // WebView loads the URL itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (interceptTaobao) {
                    // 检测是否可加载
                    if (StringUtils.canLoadWeb(url)) {
                        view.loadUrl(url);
                    }
                }
                return interceptTaobao;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            // Any certificate error cancels the load, so such a page is never shown.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        webView.loadUrl(url);
    }

    /**
     * Changes the video screen mode only when the player is visible; a back press leaves full
     * screen. The web page reloads 100 ms later in every case.
     */
    public void setFullscreen(boolean fullscreen) {
        if (jzvdPlayer.isShown()) {
            if (fullscreen) {
                jzvdPlayer.setScreenFullscreen();
            } else {
                Jzvd.backPress();
            }
        }
        new Handler().postDelayed(this::reloadWeb, 100);
    }

    /**
     * Attaches or removes the touch handlers; nothing happens until setScollView has supplied a
     * scroll view. The container handler is attached only while a document view exists.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setCanScroll(boolean canScroll) {
        if (scrollView == null) {
            return;
        }
        if (canScroll) {
            if (superFileView != null) {
                superFileView.contentLayout.setOnTouchListener(this::onSuperFileTouch);
                webContainer.setOnTouchListener(this::onContainerTouch);
            }
            if (pdfView != null) {
                pdfView.listView.setOnTouchListener(this::onPdfTouch);
            }
        } else {
            if (superFileView != null) {
                superFileView.contentLayout.setOnTouchListener(null);
            }
            if (pdfView != null) {
                pdfView.listView.setOnTouchListener(null);
            }
            if (webContainer != null) {
                webContainer.setOnTouchListener(null);
            }
        }
    }

    public void setChangeStateListener(OnChangeStateListener changeStateListener) {
        changeListener = changeStateListener;
    }

    /**
     * Read by the document and PDF touch handlers on touch-down.
     */
    public void setResBig(boolean resBig) {
        this.resBig = resBig;
    }

    public void setScollView(MyScrollView scrollView) {
        this.scrollView = scrollView;
    }

    public void setShowCurrentListener(OnShowCurrentListener listener) {
        showListener = listener;
    }

    /**
     * Runs on the handler after the delay. It posts the status for its bean, then frees the sub id
     * so the resource can be scheduled again.
     */
    public class ReloadTask implements Runnable {
        private final DataBean bean;

        public ReloadTask(DataBean bean) {
            this.bean = bean;
        }

        public DataBean getBean() {
            return bean;
        }

        @Override
        public void run() {
            changeTaskStatus(bean);
            delayedBeans.remove(bean.getSubId());
        }
    }
}

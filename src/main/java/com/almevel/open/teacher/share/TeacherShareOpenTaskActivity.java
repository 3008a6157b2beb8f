/*
 * Shows a teacher's task report in a WebView and lets the teacher share a link to it. onCreate
 * reads taskId, classId, title and shareType from the launching intent, builds the share text,
 * then calls initWeb, which sets up the WebView, registers the JavaScript bridge and loads the
 * report's "search" page. When a page finishes loading, the loading dialog is dismissed and the
 * submit button is shown. Tapping the button shares at once in open-task mode. Otherwise it runs
 * the page's getParams() script, which calls back through WebJsBridge with a type. Both routes end
 * in doShare, which builds a "view" link and opens the share dialog.
 */
package com.almevel.open.teacher.share;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.almevel.base.base.view.BaseActivity;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.base.util.Utils;
import com.almevel.base.view.Loading;
import com.almevel.open.R;
import com.umeng.socialize.UMShareAPI;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.almevel.comm.dialog.ShareDialogHelper;
import com.almevel.comm.util.LogUtil;

/**
 * 教师分享任务报告
 */
@Route(path = "/open/share")
public class TeacherShareOpenTaskActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Bound in initViews; initWeb and the click handler need it set first.
     */
    public WebView webView;
    public Button submitButton;
    /**
     * onCreate appends taskId/classId to this and only logs the result; the page that is shown
     * comes from the URL built in initWeb.
     */
    private final String shareTaskUrl = PropertiesUtil.task + "api/task/teacher/open/shareTask";
    private Loading loading;
    private String title;
    private String taskId;
    private String classId;
    /**
     * shareType values: SHARE_OPEN selects the open-task pages, and any other value, including
     * SHARE_NORMAL or null, selects the normal task pages.
     */
    public static final String SHARE_OPEN = "001";
    public static final String SHARE_NORMAL = "002";
    /**
     * Default share text; onCreate replaces it with the same sentence ending in
     * PropertiesUtil.appName.
     */
    private String shareContent = "请家长查看学习任务，共同监督孩子学习成长！学习路上好伙伴，木木一路陪您前行！";
    /**
     * Only an initial value: onCreate overwrites it with the intent extra, which can be null.
     */
    private String shareType = SHARE_OPEN;

    /**
     * Must run after initViews and after the intent extras are read, because it loads a page built
     * from taskId, classId and shareType straight away.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @JavascriptInterface
    public void initWeb() {
        WebSettings webSettings = webView.getSettings();
        // Page scripts reach the bridge as the global object AndroidWebView, so the page's
        // getParams() can call AndroidWebView.getParams to return the share type.
        webView.addJavascriptInterface(
                new TeacherShareOpenTaskActivity.WebJsBridge(TeacherShareOpenTaskActivity.this)
                , "AndroidWebView");
        //设置可以使用js
        webSettings.setJavaScriptEnabled(true);
        //设置可以自动调节图片大小的功能
        webSettings.setLoadWithOverviewMode(true);
        //设置可以使用自动加载图片的功能
        webSettings.setLoadsImagesAutomatically(true);
        //设置是否支持任意比例的缩放,主要应用于 WebView 载入页面后手势缩放，设置为 true 时开启，为 false 不开启。
        webSettings.setSupportZoom(true);
        //设置是否支持多点控制缩放,主要应用于 WebView 载入页面后手势缩放，设置为 true 时开启，为 false 不开启。
        webSettings.setBuiltInZoomControls(true);
        //不显示缩放控制按钮
        webSettings.setDisplayZoomControls(false);
        //A Request to order focus to a view.
        webView.requestFocus();
        //设置缓存的模式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //防止http和https问题
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //只支持5.0以上的系统使用
            // In compatibility mode a secure page may load some insecure subresources, as the
            // platform decides, instead of blocking all of them.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
        //页面内跳转仍在当前WebView中加载
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs for every finished page, including links followed inside the WebView, so
                // the dismiss is null-guarded and the button is shown again each time.
                if (loading != null) {
                    loading.dismiss();
                }
                submitButton.setVisibility(View.VISIBLE);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links on the same host as PropertiesUtil.task stay in this WebView. Any other
                // URL goes to an external app through ACTION_VIEW, and if no app handles it the
                // exception is printed and the tap does nothing. Returning true in both cases
                // means the WebView never navigates on its own.
                if (isTaskUrl(url)) {
                    webView.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }
        });
        // The page type follows shareType: "3" for the open-task page and "9" for the normal one,
        // both in "search" mode. If the intent had no shareType extra, the value is null and takes
        // the normal branch. Example: task +
        // "api/task/teacher/share/toShareOpenTask/T1/C1/3/search".
        String url;
        if (SHARE_OPEN.equals(shareType)) {//开放题
            url = PropertiesUtil.task + String.format("api/task/teacher/share/toShareOpenTask/%s/%s/%s/%s", taskId, classId, "3", "search");
            webView.loadUrl(url);
        } else {
            url = PropertiesUtil.task + String.format("api/task/teacher/share/toShareTask/%s/%s/%s/%s", taskId, classId, "9", "search");
            webView.loadUrl(url);
        }


    }

    private static boolean isTaskUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri base = Uri.parse(PropertiesUtil.task);
        Uri target = Uri.parse(url);
        String scheme = target.getScheme();
        String host = target.getHost();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && host != null
                && host.equalsIgnoreCase(base.getHost());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes each result on to the UMShareAPI share SDK, so shares started from
        // ShareDialogHelper can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit_bt) {
            // Open-task mode shares with the fixed type "3". Otherwise nothing is shared until the
            // page's getParams() script calls back into WebJsBridge.getParams.
            if (SHARE_OPEN.equals(shareType)) {
                doShare("3");
            } else {
                webView.loadUrl("javascript:getParams();");
            }
        }
    }


    /**
     * An inner class, so it calls the enclosing activity's doShare directly.
     */
    public class WebJsBridge {
        private final Activity activity;

        public WebJsBridge(Activity activity) {
            this.activity = activity;
        }

        /**
         * A null or empty type is ignored, so the page can decline to share by passing nothing.
         */
        private void share(String type) {
            if (!TextUtils.isEmpty(type)) {
                doShare(type);
            }
        }

        @JavascriptInterface
        public void getParams(String questionNum, String shareType) {
            // JavaScript interface calls arrive off the UI thread, so the share dialog is opened
            // on the UI thread. The shareType here is the page's parameter, which shadows the
            // field; doShare still picks the URL pattern from the field.
            TeacherShareOpenTaskActivity.this.runOnUiThread(() -> share(shareType));

        }

    }

    /**
     * Utils.webViewRemoveApi runs on the WebView before initWeb registers its own interface.
     */
    private void initViews() {
        webView = findView(R.id.open_task_share_webview);
        Utils.webViewRemoveApi(webView);
        submitButton = findView(R.id.submit_bt);
        submitButton.setOnClickListener(this);
    }

    /**
     * Builds the shared link in "view" mode, with the given type as the page-type segment.
     * Example: open mode, type "3", taskId T1, classId C1 gives task +
     * "api/task/teacher/share/toShareOpenTask/T1/C1/3/view".
     */
    private void doShare(String type) {
        if (SHARE_OPEN.equals(shareType)) {
            String url = PropertiesUtil.task + String.format("api/task/teacher/share/toShareOpenTask/%s/%s/%s/%s", taskId, classId, type, "view");
            ShareDialogHelper.share(this, title, shareContent, url);
        } else {
            String url = PropertiesUtil.task + String.format("api/task/teacher/share/toShareTask/%s/%s/%s/%s", taskId, classId, type, "view");
            ShareDialogHelper.share(this, title, shareContent, url);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.open_activity_teacher_share_open_task);
        initViews();
        // The keys match those written by start(). A missing extra is null, and String.format puts
        // the text "null" into the URLs.
        taskId = getIntent().getStringExtra("taskId");
        classId = getIntent().getStringExtra("classId");
        title = getIntent().getStringExtra("title");
        shareType = getIntent().getStringExtra("shareType");
        setTitle("分享报告");
        showBack();
        // Stays up until the first onPageFinished dismisses it.
        loading = Loading.show(null, TeacherShareOpenTaskActivity.this, "加载中...");
        String param = taskId + "/" + classId;
        String url = shareTaskUrl + "/" + param;
        shareContent = "请家长查看学习任务，共同监督孩子学习成长！学习路上好伙伴，" +
                PropertiesUtil.appName + "一路陪您前行！";
        LogUtil.debug("分享:" + url);
        // Called last because it loads the page from the fields set above.
        initWeb();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            webView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Launches this screen with an explicit intent under the extra keys that onCreate reads.
     * Callers reaching the "/open/share" route must supply the same extras.
     */
    public static void start(Context context, String taskId, String title, String classId, String shareType) {
        Intent intent = new Intent(context, TeacherShareOpenTaskActivity.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("title", title);
        intent.putExtra("classId", classId);
        intent.putExtra("shareType", shareType);
        context.startActivity(intent);
    }
}

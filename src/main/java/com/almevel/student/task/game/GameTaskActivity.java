/*
 * Shows a landscape, full-screen web game for one student task. start puts the task model into the
 * intent, and onCreate builds the game URL from the task, package and current user IDs and loads
 * it in a WebView. The page's start() script function is called when a page finishes loading and
 * whenever the activity resumes, and stop() is called when the activity stops. Page script calls
 * back through a bridge registered as AndroidWebView, either to close the screen or to finish it
 * and open the task detail screen.
 */
package com.almevel.student.task.game;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.view.BaseActivity;
import com.almevel.base.bean.TaskStudentModel;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.base.util.Utils;
import com.almevel.student.task.R;
import com.almevel.student.task.task.detail.StudentTaskDetailActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;

@Route(path = "/studentTask/game")
public class GameTaskActivity extends BaseActivity {

    /**
     * Both fields are set in onCreate; the lifecycle callbacks and the bridge's finish rely on
     * them being non-null afterwards.
     */
    public WebView webView;
    public TaskStudentModel model;

    /**
     * Passes the model as a serializable extra under the key model, which onCreate reads back; the
     * calling activity stays on the back stack.
     */
    public static void start(Activity activity, TaskStudentModel model) {
        Intent intent = new Intent(activity, GameTaskActivity.class);
        intent.putExtra("model", model);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ImmersionBar.with(this).fullScreen(true).init();
        setContentView(R.layout.task_activity_game_task);
        showBack();
        // The cast relies on the extra put by start; without it model is null and the title call
        // below throws.
        model = (TaskStudentModel) getIntent().getSerializableExtra("model");
        setTitle(model.getTitle());
        // Example: taskId 12, packageId 3 and user uid 7 give
        // toGameTask?taskId=12&packageId=3&studentId=7&appKey=android, appended to the configured
        // task base URL.
        String url = PropertiesUtil.task + "api/task/student/toGameTask?taskId=" + model.getTaskId() + "&packageId=" + model.getPackageId() + "&studentId=" + GlobalVariable.getInstance().getUser().getUid() + "&appKey=android";
        webView = (WebView) findView(R.id.game_content_webview);
        initWeb(url);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, when the page may not have loaded yet, which is
        // why onPageFinished sends start() as well.
        webView.loadUrl("javascript:start();");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with onResume, so the page is told to stop whenever the activity leaves the
        // screen.
        webView.loadUrl("javascript:stop();");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after super.onDestroy, and any exception it throws is only
        // printed, so teardown continues.
        try {
            webView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void initWeb(String url) {
        Utils.webViewRemoveApi(webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);//支持缩放
        settings.setBuiltInZoomControls(true);//缩放工具
        settings.setDisplayZoomControls(false);//缩放工具
        webView.requestFocus();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Page script can then call AndroidWebView.close() and AndroidWebView.finish(), the
        // bridge's annotated methods.
        webView.addJavascriptInterface(new JavaScriptBridge(this), "AndroidWebView");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after each page this client finishes loading, including pages reached
                // through shouldOverrideUrlLoading, so start() is sent for every page.
                view.loadUrl("javascript:start();");
            }
        });
        webView.loadUrl(url);
    }

    /**
     * An inner, non-static class, so finish can read the outer activity's model field.
     */
    public class JavaScriptBridge {
        private final Activity activity;

        public JavaScriptBridge(Activity activity) {
            this.activity = activity;
        }

        /**
         * Methods annotated this way are called from a WebView background thread, not the UI
         * thread.
         */
        @JavascriptInterface
        public void close() {
            activity.finish();
        }

        @JavascriptInterface
        public void finish() {
            // Finishes this screen and then starts the task detail screen for the same model,
            // launched from the finishing activity.
            activity.finish();
            StudentTaskDetailActivity.start(activity, model);
        }
    }
}

/*
 * Shows a student's open-task report in a WebView and lets the student share a link to it.
 * onCreate builds the report URL from the task id in the "model" extra and the signed-in user's
 * uid, wires the share button, then calls initWeb, which configures the WebView and loads that
 * URL. The WebViewClient keeps a per-load failure flag, so the share button is shown only after a
 * load finishes without an error. share hands the same URL to the share dialog, and
 * onActivityResult passes activity results on to the UMeng share API.
 */
package com.almevel.open.student.share;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.view.BaseActivity;
import com.almevel.base.bean.TaskStudentModel;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.base.util.Utils;
import com.almevel.open.R;
import com.umeng.socialize.UMShareAPI;

import com.almevel.comm.dialog.ShareDialogHelper;

/**
 * 学生-开放性任务-任务分享
 */
public class StudentShareOpenTaskActivity extends BaseActivity {
    private WebView webView;
    private Button shareButton;
    /**
     * Built once in onCreate; it is both the page loaded in the WebView and the link handed to the
     * share dialog.
     */
    private String shareUrl;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets the UMeng share SDK receive results from the share screens it opened on
        // top of this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.open_activity_share_open_task);

        showBack();
        setTitle("分享报告");

        // The "model" extra must be present, as start puts it; without it patten is null and the
        // next line throws NullPointerException.
        TaskStudentModel patten = (TaskStudentModel) getIntent().getSerializableExtra("model");
        // Example: task id 12 and uid 7 give PropertiesUtil.task +
        // "api/task/teacher/open/shareStudentTask/12/7".
        shareUrl = PropertiesUtil.task + "api/task/teacher/open/shareStudentTask/" + patten.getTaskId() + "/" + GlobalVariable.getInstance().getUser().getUid();

        this.webView = (WebView) findViewById(R.id.share_open_task_webview);
        Utils.webViewRemoveApi(this.webView);
        this.shareButton = (Button) findViewById(R.id.share_open_task_btn);
        this.shareButton.setOnClickListener(view -> share(view));
        initWeb();

    }

    @SuppressLint("SetJavaScriptEnabled")
    @JavascriptInterface
    public void initWeb() {
        WebSettings webSettings = this.webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        this.webView.requestFocus();
        // With no cache, every open fetches the current report from the server.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        this.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
        this.webView.setWebViewClient(new WebViewClient() {
            private boolean loadFailed;

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Reset at the start of each load, so an error from an earlier load does not keep
                // share hidden.
                loadFailed = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Share is offered only after the report page has finished loading without error.
                if (!loadFailed) {
                    shareButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL in this same WebView and returning true keeps link navigation
                // inside this screen.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                loadFailed = true;
                // Any load error hides share, so a failed report cannot be shared; a later
                // load that finishes without error shows it again.
                shareButton.setVisibility(View.GONE);
            }
        });
        this.webView.loadUrl(shareUrl);
    }

    private void share(View view) {
        //分享
        String shareTitle = PropertiesUtil.appName + "任务分享";
        String shareContent = String.format("%s同学的任务", GlobalVariable.getInstance().getUser().getRealName());
        ShareDialogHelper.showShareDialog(this, shareTitle, shareContent, shareUrl);
    }

    public static void start(Context context, TaskStudentModel model) {
        // The model is stored under "model", the key onCreate reads back.
        Intent intent = new Intent(context, StudentShareOpenTaskActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

}

/*
 * Previews the recorded micro-lesson pages in a WebView that runs a bundled HTML page, then moves
 * on to the settings screen. Once the page has loaded, each page's image path and voice path from
 * WK_MainActivity.mlist is pushed in through initData with its index. The background music URL
 * from WK_MainActivity.requestModel is then passed through initPage. Audio in the page is paused
 * through JavaScript when the user moves on or the activity pauses. A "wk_finish" broadcast closes
 * this screen; the receiver is registered in onCreate and removed in onDestroy.
 */
package com.almevel.res.wk.preview;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.almevel.base.base.view.BaseActivity;
import com.almevel.base.util.StringUtils;
import com.almevel.base.util.Utils;
import com.almevel.res.R;
import com.almevel.res.wk.WK_MainActivity;
import com.almevel.res.wk.setting.WK_SettingActivity;
import com.umeng.socialize.UMShareAPI;

/**
 * description：微课预览
 */
public class WK_PreviewActivity extends BaseActivity {

    /**
     * 微课预览的webview对象
     */
    private WebView webView;

    public TextView nextButton;

    /**
     * Closes the preview when the settings screen broadcasts "wk_finish" on Back, so the user is
     * not returned here.
     */
    public BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    /**
     * description：点击"下一步"设置基本信息
     */
    private void onNextClick(View view) {
        // Stops the preview's audio before the next screen covers this one.
        webView.loadUrl("javascript:pause()");
        Intent intent = new Intent(this, WK_SettingActivity.class);
        // The first page's model is passed as the cover source, so mlist must hold at least one
        // page.
        intent.putExtra("data", WK_MainActivity.mlist.get(0));
        startActivity(intent);
    }

    /**
     * description：转义后放入js单引号字符串中
     */
    private static String escapeJs(String value) {
        if (value == null) {
            return "null";
        }
        // Backslashes are doubled before quotes are escaped; in the other order, the backslash
        // added before each quote would itself be doubled. Example: a'b becomes a\'b. A null value
        // becomes the bare text null, which reaches the page as the string 'null' because the
        // caller wraps it in quotes.
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }


    /**
     * description：初始化WebView并加载预览页面
     */
    @JavascriptInterface
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void init() {
        // 设置WebView属性，能够执行Javascript脚本
        webView = findViewById(R.id.webView1);
        Utils.webViewRemoveApi(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.requestFocus();
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true); //可以缩放
        webView.getSettings().setBuiltInZoomControls(false); //不显示缩放按钮

        // Every load bypasses the WebView cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // loadUrl only starts the load, so the clients set just below are in place when page
        // events arrive.
        webView.loadUrl("file:///android_asset/demo/demo.html");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });

        webView.setWebViewClient(new WebViewClient() {


            // 载入完成
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // One initData call is made per page, in list order, with the index sent as a
                // quoted string; the third page, for example, is sent as '2'.
                for (int i = 0; i < StringUtils.getListSize(WK_MainActivity.mlist); i++) {
                    view.loadUrl("javascript:initData('" + escapeJs(WK_MainActivity.mlist.get(i).getSavaFilePath()) + "','" + escapeJs(WK_MainActivity.mlist.get(i).getVoicePath()) + "','"+ i +"');");
                }

                // Background music is only passed to the page when a request model exists.
                if(WK_MainActivity.requestModel!=null){
                    view.loadUrl("javascript:initPage('"+escapeJs(WK_MainActivity.requestModel.getBackMusicUrl())+"')");
                }

            }

            // 开始载入
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation stays inside this WebView instead of being handed to another
                // app.
                view.loadUrl(url);
                return true;
            }

        });
        // nextButton must already be assigned; onCreate looks it up before calling init.
        nextButton.setOnClickListener(this::onNextClick);
    }

    /**
     * description：activity返回时
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so its share flow can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
//设置Activity的布局
        setContentView(R.layout.res_activity_web);

        setTitle("微课预览");



        // Looked up before init(), which attaches the click listener to it.
        nextButton = findViewById(R.id.right_tv);
        showBack();
        IntentFilter filter = new IntentFilter();
        filter.addAction("wk_finish");
        registerReceiver(finishReceiver, filter);

        nextButton.setText("下一步");
        nextButton.setVisibility(View.VISIBLE);
        init();
    }


    /**
     * description：注销广播并销毁WebView
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(finishReceiver);
        try {
            webView.destroy();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Pauses every sound in the page when the activity leaves the foreground; failures are
            // only logged.
            webView.loadUrl("javascript:pauseAll()");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}

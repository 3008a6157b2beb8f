/*
 * Shows one URL in a WebView with JavaScript, zoom and single-column layout enabled. The URL comes
 * from a constructor or from saved state. onCreateView finds the WebView, applies
 * Utils.webViewRemoveApi, then calls initWeb to configure the view and load the URL. Link
 * navigation inside the page is gated by loadEnabled and StringUtils.canLoadWeb.
 */
package com.almevel.res.respreview;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.almevel.base.base.view.BaseFragment;
import com.almevel.base.util.StringUtils;
import com.almevel.base.util.Utils;
import com.almevel.res.R;

/**
 * html 预览页
 */
public class ResPreviewHtmlFragment extends BaseFragment {
    private String url;

    public WebView webView;

    /**
     * When false, every link in the page is ignored and only the first URL is shown.
     */
    private boolean loadEnabled = true;

    public ResPreviewHtmlFragment(String url) {
        this.url = url;
    }

    public ResPreviewHtmlFragment(String url, boolean loadEnabled) {
        this.url = url;
        this.loadEnabled = loadEnabled;
    }

    /**
     * Leaves url null. It is set only when onCreateView finds saved state.
     */
    public ResPreviewHtmlFragment() {

    }

    @JavascriptInterface
    @SuppressLint("SetJavaScriptEnabled")
    public void initWeb() {

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);  //允许JS执行
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        webView.requestFocus();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // HTTPS pages load no scripts over plain HTTP, only pictures and media.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Returns true for every URL, so the WebView never navigates by itself. With loadEnabled
        // set, only URLs that canLoadWeb accepts are loaded.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (loadEnabled) {
                    if (StringUtils.canLoadWeb(url)) {
                        view.loadUrl(url);
                    }
                }
                return true;
            }
        });
        webView.loadUrl(url);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Saved state takes priority over the constructor value, which a recreated fragment
            // does not have.
            url = savedInstanceState.getString("url");
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.res_fragment_respreview_html, null);
        webView = (WebView) view.findViewById(R.id.webView);
        // Runs before initWeb, so the WebView is already adjusted when the page starts loading.
        Utils.webViewRemoveApi(webView);
        initWeb();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Destroyed with the view. Any exception is printed and the teardown carries on.
            webView.destroy(); // 释放WebView资源
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the URL for recreation, where onCreateView reads it back.
        outState.putString("url", url);
    }
}

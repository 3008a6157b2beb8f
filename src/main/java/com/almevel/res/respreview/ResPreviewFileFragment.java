/*
 * Previews one resource file in a container that holds one of three viewers: a PDF view, a general
 * file view, or a WebView. initViews picks the viewer. A forced web flag goes to the WebView, a
 * PDF location goes to the PDF view, and anything else goes to the general file view, which asks
 * for its path through a callback. The first two viewers use a local copy in the download folder
 * and download it first when it is absent, showing progress in the bar layout. showWeb is the
 * fallback when there is no URL, the download fails, or the general file view cannot show the
 * file. release tears down every viewer and pauses a running download, and runs both from showWeb
 * and from onDestroy.
 */
package com.almevel.res.respreview;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.almevel.base.base.view.BaseFragment;
import com.almevel.base.bean.DataBean;
import com.almevel.base.util.FileUtil;
import com.almevel.base.util.StringUtils;
import com.almevel.mumuview.view.PreViewPdfView;
import com.almevel.mumuview.view.SuperFileView;
import com.almevel.res.R;

import java.io.File;

import com.almevel.base.util.AnswerStateHolder;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.almevel.comm.util.LogUtil;
import com.almevel.comm.util.ToastUtil;

public class ResPreviewFileFragment extends BaseFragment {

    /**
     * Argument keys used by newInstance and read back in onCreate.
     */
    private static final String ARG_BEAN = "param1";
    private static final String ARG_FLAG = "param2";

    private DataBean dataBean;
    /**
     * When true, the file is loaded online in the WebView and never downloaded.
     */
    private boolean forceWeb;

    private SuperFileView mSuperFileView;
    private LinearLayout webContainer;
    private WebView webView;
    private PreViewPdfView pdfView;
    /**
     * Held so that release can pause a download that is still running.
     */
    private BaseDownloadTask downloadTask;
    private RelativeLayout barLayout;
    private ProgressBar progressBar;
    private TextView barText;

    public ResPreviewFileFragment() {

    }

    public static ResPreviewFileFragment newInstance(DataBean bean, boolean forceWeb) {
        ResPreviewFileFragment fragment = new ResPreviewFileFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_BEAN, bean);
        // Stored as a Serializable Boolean and read back with getBoolean.
        args.putSerializable(ARG_FLAG, forceWeb);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            dataBean = (DataBean) getArguments().getSerializable(ARG_BEAN);
            forceWeb = getArguments().getBoolean(ARG_FLAG);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root parameters are not applied from a
        // container.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.res_fragment_respreview_file, null);
        initViews(contentView);
        return contentView;
    }

    public void release() {
        // Any exception during teardown is only logged, so release always returns normally.
        try {
            releaseFileView();
            releaseWebView();
            // Only a running task is paused and dropped. A finished or idle task stays referenced.
            if (downloadTask != null && downloadTask.isRunning()) {
                downloadTask.pause();
                downloadTask = null;
            }
        } catch (Exception e) {
            LogUtil.e("释放播放资源失败，" + e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        release();
    }

    private void downloadFile(DataBean dataBean) {
        String url = dataBean.getFileLocation();
        // Without a file URL there is nothing to download, so the preview goes straight to the
        // online page.
        if (TextUtils.isEmpty(url)) {
            showWeb();
            return;
        }
        // The same name is computed in loadFile, so a file downloaded here is found and reused on
        // the next preview.
        File file = new File(FileUtil.getDownLoadPath(), AnswerStateHolder.fileName(dataBean));
        downloadTask = FileDownloader.getImpl().create(url).setPath(file.getAbsolutePath()).setListener(new FileDownloadListener() {
            @Override
            public void pending(BaseDownloadTask task, int completedSize, int totalSize) {
                barLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                barText.setText("准备下载中");
            }

            @Override
            public void progress(BaseDownloadTask task, int completedSize, int totalSize) {
                // The 100L forces long arithmetic. With 30,000,000 of 60,000,000 bytes the product
                // 3,000,000,000 would overflow int, but here it gives 50. An unknown total (0 or
                // less) shows 0.
                int percent = totalSize > 0 ? (int) (completedSize * 100L / totalSize) : 0;
                progressBar.setProgress(percent);
                barText.setText(String.format("已下载%d%%,速度%dkb/s", percent, task.getSpeed()));
            }

            @Override
            public void paused(BaseDownloadTask task, int completedSize, int totalSize) {

            }

            @Override
            public void completed(BaseDownloadTask task) {
                barLayout.setVisibility(View.GONE);
                // The finished file goes to whichever viewer was created, PDF or general.
                showFile(file);
            }

            @Override
            public void error(BaseDownloadTask task, Throwable e) {
                LogUtil.e(e.getMessage());
                progressBar.setVisibility(View.GONE);
                barText.setText("下载失败，请重试");

                ToastUtil.show("文件下载失败,尝试用在线方式打开", getActivity());
                // A failed download falls back to the online page, which also releases the viewers
                // and the task.
                showWeb();
            }

            @Override
            public void warn(BaseDownloadTask task) {

            }
        });
        downloadTask.start();
    }

    private void showFile(File file) {
        // The PDF view is used only when it exists and the path ends in "pdf". Otherwise the
        // general file view gets the file, and a false result from it means web fallback. With
        // neither viewer, nothing is shown.
        if (pdfView != null && file.getAbsolutePath().endsWith("pdf")) {
            pdfView.loadPdf(file);
        } else if (mSuperFileView != null && !mSuperFileView.displayFile(file)) {
            showWeb();
        }
    }

    private void releaseFileView() {
        if (webContainer != null) {
            webContainer.removeAllViews();
        }
        if (mSuperFileView != null) {
            mSuperFileView.release();
            // Hides the progress bar whenever a viewer is released.
            barLayout.setVisibility(View.GONE);
        }
        if (pdfView != null) {
            pdfView.recycle();
            barLayout.setVisibility(View.GONE);
        }
    }

    private void releaseWebView() {
        if (webView != null) {
            webView.stopLoading();
            // Clears the cache and history and pauses before destroy, and the field is nulled so a
            // later release skips this block.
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
     * The general file view loads nothing until it calls back through the path listener, which
     * leads to loadFile.
     */
    private void showSuperFileView() {
        webContainer.removeAllViews();
        mSuperFileView = new SuperFileView(getActivity());
        webContainer.addView(mSuperFileView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        webContainer.setVisibility(View.VISIBLE);
        mSuperFileView.setOnGetFilePathListener(superFileView -> onGetFilePath(superFileView));
        mSuperFileView.show();
    }

    private void onGetFilePath(SuperFileView superFileView) {
        loadFile(dataBean);
    }

    private void loadFile(DataBean dataBean) {
        File file = new File(FileUtil.getDownLoadPath(), AnswerStateHolder.fileName(dataBean));
        // An existing local copy is shown directly, and no network request is made.
        if (file.exists()) {
            showFile(file);
        } else {
            downloadFile(dataBean);
        }
    }

    private void showPdfView(DataBean dataBean) {
        webContainer.removeAllViews();
        // Unlike the general file view, this path starts loading at once, with no callback.
        pdfView = new PreViewPdfView(getContext());
        webContainer.addView(pdfView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        webContainer.setVisibility(View.VISIBLE);
        loadFile(dataBean);
    }

    private void initViews(View contentView) {
        webContainer = contentView.findViewById(R.id.res_webview_layout);
        barLayout = contentView.findViewById(R.id.res_bar_layout);
        progressBar = contentView.findViewById(R.id.res_bar_view);
        barText = contentView.findViewById(R.id.res_bar_tv);

        // The forced flag wins over the file type, so even a PDF opens online when it is set.
        if (forceWeb) {
            showWeb();
        } else if (StringUtils.isPDF(dataBean.getFileLocation())) {
            showPdfView(dataBean);
        } else {
            showSuperFileView();
        }
    }

    @JavascriptInterface
    public void showWeb() {
        // Tears down any current viewer and download first, so only the new WebView is left in the
        // container.
        release();
        webContainer.removeAllViews();
        webView = new WebView(getActivity());
        webContainer.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        webContainer.setVisibility(View.VISIBLE);
        WebSettings settings = webView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        webView.requestFocus();
        // setMixedContentMode exists from API 21; a secure page loads no plain-HTTP scripts, only
        // its pictures and media.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Available from API 21. Compatibility mode lets a secure page load some insecure
            // content, as the comment above describes.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (StringUtils.canLoadWeb(url)) {
                    view.loadUrl(url);
                }
                // Always handles the navigation itself, so the WebView follows a link only when
                // canLoadWeb accepts it.
                return true;
            }
        });
        // Opens the first entry of the bean's location list.
        String url = (String) dataBean.getLocationUrl().get(0);
        webView.loadUrl(url);
    }
}

/*
 * Shows a local file inside the view: show asks the listener for the file, and the caller answers
 * with displayFile. displayFile picks a viewer from the lower-cased extension, either a zoomable
 * image or a WebView, and clears the previous content first. It returns false for anything else.
 * onStopDisplay tears down the current WebView and content, and release also drops the listener.
 */
package com.almevel.mumuview.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.almevel.mumuclass.lib_common.utils.ImageLoader;

import java.io.File;
import java.util.Locale;

/**
 * 在应用内显示已下载的文件。show() 之后通过 {@link OnGetFilePathListener} 向调用方要文件，
 * 调用方准备好后调 displayFile。能直接显示的是图片（放大查看）和文本/网页文件；
 * 其它格式（Office 文档等）返回 false，由调用方换用在线预览或别的方式。
 */
public class SuperFileView extends FrameLayout {

    /** 需要文件时回调，调用方下载或找到文件后调用 displayFile。 */
    public interface OnGetFilePathListener {
        void onGetFilePath(SuperFileView view);
    }

    /**
     * Compared against the result of suffixOf, so entries must be lower case and have no dot.
     */
    private static final String[] IMAGE_TYPES = {"jpg", "jpeg", "png", "gif", "bmp", "webp"};
    private static final String[] WEB_TYPES = {"txt", "htm", "html", "xml", "json", "csv", "log"};

    /** 显示内容的容器。 */
    public final FrameLayout contentLayout;
    private OnGetFilePathListener listener;
    private WebView webView;

    public SuperFileView(Context context) {
        this(context, null);
    }

    public SuperFileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        contentLayout = new FrameLayout(context);
        addView(contentLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnGetFilePathListener(OnGetFilePathListener listener) {
        this.listener = listener;
    }

    /** 开始显示：向调用方要文件。 */
    public void show() {
        if (listener != null) {
            listener.onGetFilePath(this);
        }
    }

    /** 能显示时显示并返回 true；文件不存在或格式不支持返回 false。 */
    public boolean displayFile(File file) {
        // A missing or unsupported file returns false and leaves the current content in place.
        if (file == null || !file.exists()) {
            return false;
        }
        String type = suffixOf(file.getName());
        if (contains(IMAGE_TYPES, type)) {
            // Clears old content so only one viewer sits in contentLayout.
            onStopDisplay();
            ImageView imageView = new uk.co.senab.photoview.PhotoView(getContext());
            contentLayout.addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            ImageLoader.loadFile(getContext(), file, imageView);
            return true;
        }
        if (contains(WEB_TYPES, type)) {
            onStopDisplay();
            webView = new WebView(getContext());
            // Lets the WebView load the file URI built below.
            webView.getSettings().setAllowFileAccess(true);
            // Used when the file does not declare its own encoding.
            webView.getSettings().setDefaultTextEncodingName("utf-8");
            contentLayout.addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            webView.loadUrl(Uri.fromFile(file).toString());
            return true;
        }
        return false;
    }

    /** 停止显示，清掉当前内容。 */
    public void onStopDisplay() {
        if (webView != null) {
            webView.stopLoading();
            // The old WebView is stopped and destroyed before the reference is dropped.
            webView.destroy();
            webView = null;
        }
        contentLayout.removeAllViews();
    }

    /** 释放：停止显示并不再回调。 */
    public void release() {
        onStopDisplay();
        listener = null;
    }

    /**
     * Returns the text after the last dot, in lower case: "Notes.TXT" gives "txt" and "a.tar.gz"
     * gives "gz". A name without a dot matches no type.
     */
    static String suffixOf(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    private static boolean contains(String[] types, String type) {
        for (String t : types) {
            if (t.equals(type)) {
                return true;
            }
        }
        return false;
    }
}

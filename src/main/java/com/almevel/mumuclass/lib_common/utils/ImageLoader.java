/*
 * Loads images through Glide from URLs, local paths and File objects. Most public variants only
 * forward to load(Context, ImageView, String) or loadFile, and every File-based load is built by
 * fileRequest. Each request is bound to its ImageView through Glide.with(imageView).
 * MAX_BITMAP_SIZE limits the decode size only in loadUrlAsBitmap.
 */
package com.almevel.mumuclass.lib_common.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;

/**
 * 图片加载（Glide）：网络地址、本地路径和文件。
 * 本地文件以修改时间作缓存签名，同一路径的文件被改写后会重新加载。
 */
public class ImageLoader {

    /** 单张位图允许的最大边长（像素），超过的先缩小再显示或绘制。 */
    public static final int MAX_BITMAP_SIZE = 4096;

    /**
     * The three getters return the same 4096, whether the caller asks about width or height.
     */
    public static int getMaxBitmap() {
        return MAX_BITMAP_SIZE;
    }

    public static int getMaxBitmapHeight() {
        return MAX_BITMAP_SIZE;
    }

    public static int getMaxHeight() {
        return MAX_BITMAP_SIZE;
    }

    /** url 可以是 http(s) 地址，也可以是本地文件路径。 */
    public static void load(Context context, ImageView imageView, String url) {
        // An empty or null url clears the view, so it does not keep a picture set earlier.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageDrawable(null);
            return;
        }
        File file = new File(url);
        // Only a non-http path that exists takes the file route, with its modification-time key; a
        // missing local path, such as an absent "/sdcard/x.png", falls through to Glide as a plain
        // string.
        if (!url.startsWith("http") && file.exists()) {
            loadFile(context, file, imageView);
            return;
        }
        Glide.with(imageView).load(url).into(imageView);
    }

    /** Shows placeholder while loading, error when the url is empty or does not load. */
    public static void load(Context context, ImageView imageView, String url, int placeholder, int error) {
        // This variant has no local-file check: every non-empty url, path or not, goes straight to
        // Glide, and the error resource also stands in for an empty url.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(error);
            return;
        }
        Glide.with(imageView).load(url).placeholder(placeholder).error(error).into(imageView);
    }

    public static void load(String url, ImageView imageView, Activity activity) {
        load(activity, imageView, url);
    }

    public static void loadImage(Context context, ImageView imageView, String url) {
        load(context, imageView, url);
    }

    public static void loadImage(String url, ImageView imageView, Activity activity) {
        load(activity, imageView, url);
    }

    public static void loadImage(Context context, File file, ImageView imageView) {
        loadFile(context, file, imageView);
    }

    public static void loadUrl(Context context, ImageView imageView, String url) {
        load(context, imageView, url);
    }

    public static void loadFile(Context context, File file, ImageView imageView) {
        fileRequest(imageView, file).into(imageView);
    }

    public static void loadLocalFile(Context context, File file, ImageView imageView) {
        loadFile(context, file, imageView);
    }

    public static void loadFileWithPlaceholder(Context context, File file, ImageView imageView, int placeholder) {
        // The placeholder also serves as the error image, so a file that fails to load keeps
        // showing it.
        fileRequest(imageView, file).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /** 大图：不在内存里保留整张图，按最大边长缩放。 */
    public static void loadUrlAsBitmap(File file, ImageView imageView, Activity activity) {
        // Glide decodes toward a 4096 by 4096 target, and the result stays out of the memory
        // cache; fileRequest also turns off the disk cache, so each call decodes the file again.
        fileRequest(imageView, file)
                .override(MAX_BITMAP_SIZE, MAX_BITMAP_SIZE)
                .skipMemoryCache(true)
                .into(imageView);
    }

    /**
     * The key is the path plus the modification time, for example "/a/b.jpg@1000"; after the file
     * is rewritten it becomes "/a/b.jpg@2000", so Glide will not reuse the old image.
     * DiskCacheStrategy.NONE writes nothing to disk.
     */
    private static RequestBuilder<android.graphics.drawable.Drawable> fileRequest(ImageView imageView, File file) {
        return Glide.with(imageView)
                .load(file)
                .signature(new ObjectKey(file.getPath() + "@" + file.lastModified()))
                .diskCacheStrategy(DiskCacheStrategy.NONE);
    }
}

/*
 * Supplies the images for text built by Html.fromHtml into a TextView. getDrawable returns an
 * HtmlBitmapDrawable at once. On a cache hit its bitmap and bounds are filled straight away. On a
 * miss they stay empty until Glide's listener converts, rescales and caches the image, then fills
 * the drawable on the view's thread and re-sets the text so the span is measured again. The static
 * cache is keyed by the image source string and shared by every instance, so later views reuse
 * images already loaded.
 */
package com.almevel.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.LruCache;
import android.view.Gravity;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.almevel.mumuclass.lib_common.base.BaseViewActivity;
import com.almevel.comm.util.ScreenUtil;
import com.almevel.mumuclass.lib_common.utils.ImageLoader;

public class HtmlImageGetter implements Html.ImageGetter {

    Context context;
    TextView textView;
    public Bitmap lastBitmap;

    int screenWidth;

    /**
     * The limit is in bytes because sizeOf returns each bitmap's byte count: all entries together
     * hold at most 5 * 1024 * 1024 bytes, and the least recently used bitmaps are evicted beyond
     * that.
     */
    public static LruCache<String, Bitmap> bitmapCache = new LruCache<String, Bitmap>(5 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public HtmlImageGetter(TextView t, Context context) {
        this.context = context;
        this.textView = t;
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Draws the drawable into a new bitmap at its intrinsic size, with two size rules. A height
     * under 50 is raised to 50, with the width scaled by the same ratio, so 40x20 becomes 100x50.
     * Otherwise a width over the screen width is cut to that width, with the height scaled to
     * match, so 2160x1000 on a 1080-wide screen becomes 1080x500; integer division truncates. The
     * context must be an Activity, since it is cast to read the screen width.
     */
    public Bitmap toBitmap(Drawable drawable) {
        //取 drawable 的长宽
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();

        //取 drawable 的颜色格式
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;
        //建立对应 bitmap
        if (h < 50) {//h小于50走这个逻辑
            w = 50 * w / h;
            h = 50;
        } else if (w > ScreenUtil.getScreenWidth((Activity) context)) {//w大于屏幕宽度走这个逻辑
            h = ScreenUtil.getScreenWidth((Activity) context) * h / w;
            w = ScreenUtil.getScreenWidth((Activity) context);
            // A shrunk bitmap is made RGB_565, two bytes per pixel with no alpha, even when the
            // drawable is translucent.
            config = Bitmap.Config.RGB_565;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        //建立对应 bitmap 的画布
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        //把 drawable 内容画到画布中
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public Drawable getDrawable(final String source) {
        final HtmlBitmapDrawable drawable = new HtmlBitmapDrawable();
        // The cached bitmap was already scaled when stored, so it is used as is; re-setting the
        // current text makes the TextView measure its image spans again with the new bounds.
        if (bitmapCache.get(source) != null) {
            Bitmap bitmap = bitmapCache.get(source);
            drawable.bitmap = bitmap;
            drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            textView.invalidate();
            textView.setText(textView.getText());
            textView.setGravity(Gravity.CENTER_VERTICAL);
            lastBitmap = bitmap;
            return drawable;
        } else {

            // A finishing activity gets the empty drawable, which draws nothing because its bitmap
            // field is null.
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return drawable;
            }

            // Glide keeps the download on disk but skips its own memory cache, since bitmapCache
            // holds the scaled results. submit asks for ImageLoader.getMaxBitmap() in both
            // dimensions, and the drawable is returned before the load ends.
            Glide.with(context)
                    .load(source)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .listener(new RequestListener<Drawable>() {

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model,
                                Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (null != resource) {
                                Bitmap bitmap = toBitmap(resource);
                                // Small images are doubled: a width under two thirds of the screen
                                // with a height over 50, or any height under 50; a height of
                                // exactly 50 with a small width is left alone. On a 1080-wide
                                // screen a 400x200 image becomes 800x400.
                                if (bitmap.getWidth() < BaseViewActivity.getScreenWidth((Activity) context) * 2 / 3 && bitmap.getHeight() > 50) {
                                    Matrix matrix = new Matrix();
                                    float scale = 2f;
                                    matrix.postScale(scale, scale);
                                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                                } else if (bitmap.getHeight() < 50) {
                                    Matrix matrix = new Matrix();
                                    float scale = 2f;
                                    matrix.postScale(scale, scale);
                                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                                }
                                // Any width still beyond the screen width less 16 times
                                // getScreenScale is scaled down to that width, keeping the aspect
                                // ratio. With a width of 1080 and a scale of 3 the limit is 1032,
                                // so 1200x600 becomes 1032x516.
                                if (bitmap.getWidth() > (BaseViewActivity.getScreenWidth((Activity) context) - BaseViewActivity.getScreenScale((Activity) context) * 16f)) {
                                    int newW = (int) (BaseViewActivity.getScreenWidth((Activity) context) - BaseViewActivity.getScreenScale((Activity) context) * 16f);
                                    Matrix matrix = new Matrix();
                                    float scale = newW / (float) bitmap.getWidth();
                                    matrix.postScale(scale, scale);
                                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                                }
                                // Glide calls this listener on its worker thread: the view changes on the main thread.
                                final Bitmap loaded = bitmap;
                                textView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        drawable.bitmap = loaded;
                                        drawable.setBounds(0, 0, loaded.getWidth(), loaded.getHeight());
                                        textView.invalidate();
                                        textView.setText(textView.getText());
                                        textView.setGravity(Gravity.CENTER_VERTICAL);
                                        lastBitmap = loaded;
                                    }
                                });
                                // Storing the final bitmap lets the next request for the same
                                // source take the synchronous branch.
                                bitmapCache.put(source, bitmap);
                            }
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }
                    })

                    .submit(ImageLoader.getMaxBitmap(), ImageLoader.getMaxBitmap());
            return drawable;
        }
    }

    /**
     * The drawable placed in the text span. It paints its bitmap field at the top-left with the
     * drawable's paint, and draws nothing while that field is null.
     */
    public class HtmlBitmapDrawable extends BitmapDrawable {

        protected Bitmap bitmap;

        @Override
        public void draw(Canvas canvas) {
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, 0, 0, getPaint());
            }
        }

    }
}

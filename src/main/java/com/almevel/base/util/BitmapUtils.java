package com.almevel.base.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.util.Base64;
import android.util.DisplayMetrics;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

/**
 * Bitmap conversions. An instance makes a video's first frame in the background and hands it to
 * getVideoBitmap, which the caller overrides.
 */
public class BitmapUtils {

    /**
     * Receives the frame made by createVideoThumbnail on the main thread; null when the video
     * could not be read.
     */
    public void getVideoBitmap(Bitmap bitmap) {
    }

    /**
     * Reads the first frame of the video at url (a web address or a file) in the background.
     */
    public void createVideoThumbnail(Activity activity, String url) {
        new Thread(() -> {
            Bitmap bitmap = null;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    retriever.setDataSource(url, new HashMap<>());
                } else {
                    retriever.setDataSource(url);
                }
                bitmap = retriever.getFrameAtTime();
            } catch (RuntimeException e) {
                bitmap = null;
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                    // already released
                }
            }
            final Bitmap frame = bitmap;
            if (activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(() -> getVideoBitmap(frame));
            }
        }).start();
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * The drawable drawn into a bitmap of its own size; null for no drawable.
     */
    public static Bitmap drawable2Bitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * The drawable as a bitmap no wider than the screen, scaled down keeping its proportions.
     */
    public static Bitmap drawableToBitmap(Drawable drawable, Activity activity) {
        Bitmap bitmap = drawable2Bitmap(drawable);
        if (bitmap == null || activity == null) {
            return bitmap;
        }
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int maxWidth = metrics.widthPixels;
        if (maxWidth > 0 && bitmap.getWidth() > maxWidth) {
            int height = Math.max(1, bitmap.getHeight() * maxWidth / bitmap.getWidth());
            return Bitmap.createScaledBitmap(bitmap, maxWidth, height, true);
        }
        return bitmap;
    }

    public static Bitmap res2Bitmap(Context context, int resId) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        return bitmap != null ? bitmap : drawable2Bitmap(context.getResources().getDrawable(resId));
    }

    /**
     * The bitmap turned clockwise by the angle in degrees.
     */
    public static Bitmap rotation(Bitmap bitmap, int degrees) {
        if (bitmap == null || degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}

package com.almevel.base.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Shrinks photos before they are uploaded and saves bitmaps as files.
 */
public class PictureUtil {

    /** Largest side of an uploaded photo, in pixels. */
    private static final int MAX_WIDTH = 1280;
    private static final int MAX_HEIGHT = 1280;
    private static final int QUALITY = 80;

    private PictureUtil() {
    }

    /**
     * Decodes the image at path scaled down by a power of two so that it is not much bigger than
     * width by height.
     */
    public static Bitmap getBitmap(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight, width, height);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private static int sampleSize(int srcWidth, int srcHeight, int width, int height) {
        int sample = 1;
        if (width <= 0 || height <= 0) {
            return sample;
        }
        while (srcWidth / (sample * 2) >= width && srcHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        return sample;
    }

    public static File getSmallFile(File file) {
        return getSmallFile(file, MAX_WIDTH, MAX_HEIGHT);
    }

    /**
     * A JPEG copy of the photo in the cache folder, decoded at a size near width by height; the
     * file itself when it cannot be decoded (it is not an image).
     */
    public static File getSmallFile(File file, int width, int height) {
        if (file == null || !file.exists()) {
            return file;
        }
        Bitmap bitmap = getBitmap(file.getAbsolutePath(), width, height);
        if (bitmap == null) {
            return file;
        }
        File small = new File(FileUtil.CACHEPATH + "small/", "small_" + file.getName());
        return save(bitmap, small, Bitmap.CompressFormat.JPEG) ? small : file;
    }

    /**
     * Saves the bitmap as a PNG named name in the cache folder.
     */
    public static File getFile(Bitmap bitmap, String name) {
        File file = new File(FileUtil.CACHEPATH, name);
        save(bitmap, file, Bitmap.CompressFormat.PNG);
        return file;
    }

    private static boolean save(Bitmap bitmap, File file, Bitmap.CompressFormat format) {
        if (bitmap == null) {
            return false;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, QUALITY, out);
        } catch (IOException e) {
            return false;
        }
    }
}

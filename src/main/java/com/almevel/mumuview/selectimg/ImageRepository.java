/*
 * A single shared instance that needs init before use; until then getImageList returns an empty
 * list. Each call queries the external images table for JPEG or PNG rows, newest modification
 * first. Every row whose file path exists becomes an ImageData with bigUri and name set.
 */
package com.almevel.mumuview.selectimg;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.almevel.base.bean.ImageData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 本机图片：从媒体库按拍摄时间倒序读出 JPG/PNG 图片（文件必须存在）。
 */
public class ImageRepository {

    private static final ImageRepository INSTANCE = new ImageRepository();

    private Context context;

    public static ImageRepository getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Keeps the application context, so the singleton does not hold an Activity.
        this.context = context.getApplicationContext();
    }

    /** 每次调用都重新查询，返回新的列表。 */
    public List<ImageData> getImageList() {
        List<ImageData> list = new ArrayList<>();
        if (context == null) {
            return list;
        }
        ContentResolver resolver = context.getContentResolver();
        // The column order fixes the cursor indices: 0 is the file path and 1 is the display name.
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
        // The two placeholders are bound to args in order, so rows of any other MIME type are left
        // out.
        String selection = MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?";
        String[] args = {"image/jpeg", "image/png"};
        // try-with-resources closes the cursor on every exit, including the early return.
        try (Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, args,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            if (cursor == null) {
                return list;
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows whose file no longer exists on disk are skipped.
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                ImageData data = new ImageData();
                data.setBigUri(path);
                data.setName(cursor.getString(1));
                list.add(data);
            }
        } catch (SecurityException e) {
            // 没有读取权限时返回空列表。
        }
        return list;
    }
}

package com.almevel.base.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.almevel.base.bean.TextModel;
import com.almevel.base.bean.UploadResInfo;
import com.almevel.base.bean.WK_MainModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The app's folders on shared storage and the file work done in them: sizes, opening, the media
 * of the device, and images saved from drawables.
 */
public class FileUtil {

    private static final String ROOT = Environment.getExternalStorageDirectory().getAbsolutePath() + "/mumuclass/";
    /** Photos, recordings and other files the app makes. */
    public static final String CACHEPATH = ROOT + "cache/";
    /** Files downloaded from the school's server. */
    public static final String DOWNLOAD_URL = ROOT + "download/";

    private static final String[] DOC_TYPES = {"doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt"};

    private FileUtil() {
    }

    /**
     * The download folder, made when it does not exist.
     */
    public static String getDownLoadPath() {
        File dir = new File(DOWNLOAD_URL);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return DOWNLOAD_URL;
    }

    public static boolean isFileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static long getFileSize(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        File file = new File(path);
        return file.isFile() ? file.length() : 0;
    }

    /** Bytes of the files in the folder and its subfolders; 0 for a folder that is not there. */
    public static long getFolderSize(File folder) {
        File[] children = folder.listFiles();
        if (children == null) {
            return folder.isFile() ? folder.length() : 0;
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    /**
     * A byte count as text: B, KB, MB or GB with two decimals; "0B" for an empty or unreadable
     * count.
     */
    public static String FormetFileSize(String size) {
        long bytes;
        try {
            bytes = (long) Double.parseDouble(size);
        } catch (NumberFormatException | NullPointerException e) {
            bytes = 0;
        }
        DecimalFormat df = new DecimalFormat("#.00");
        if (bytes <= 0) {
            return "0B";
        } else if (bytes < 1024) {
            return bytes + "B";
        } else if (bytes < 1048576) {
            return df.format(bytes / 1024.0) + "KB";
        } else if (bytes < 1073741824) {
            return df.format(bytes / 1048576.0) + "MB";
        }
        return df.format(bytes / 1073741824.0) + "GB";
    }

    /**
     * The MIME type for the file name's extension, "*&#47;*" when it is unknown.
     */
    static String getMimeType(String name) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(name == null ? "" : name.replace(' ', '_'));
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT));
        return type == null ? "*/*" : type;
    }

    /**
     * The file's uri for another app, such as the installer or the camera: from Android 7 on, which
     * refuses file:// uris, the app's FileProvider uri, which needs FLAG_GRANT_READ_URI_PERMISSION
     * (and FLAG_GRANT_WRITE_URI_PERMISSION for an app that writes it, as the camera does).
     */
    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, PropertiesUtil.PROCESS_NAME + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    /**
     * Opens the file in an app that can show its type.
     */
    public static void openFile(Context context, String path) {
        if (context == null || !isFileExists(path)) {
            return;
        }
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setDataAndType(Uri.fromFile(file), getMimeType(file.getName()));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            Toast.makeText(context, "没有可以打开此文件的应用", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Tells the media store about a new file, so that the gallery shows it.
     */
    public static void updateGallery(Context context, String path) {
        if (context != null && !TextUtils.isEmpty(path)) {
            MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
        }
    }

    /**
     * Deletes everything in the folder (or the file); with deleteThisPath the folder itself too.
     */
    public static void deleteFolderFile(String path, boolean deleteThisPath) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    deleteFolderFile(child.getAbsolutePath(), true);
                }
            }
            if (deleteThisPath) {
                file.delete();
            }
        } else if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Saves a drawable resource as a PNG file at path.
     */
    public static File resources2File(Context context, int resId, String path) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        if (bitmap == null) {
            bitmap = BitmapUtils.drawable2Bitmap(context.getResources().getDrawable(resId));
        }
        File file = new File(path);
        return saveBitmap(bitmap, file) ? file : null;
    }

    private static boolean saveBitmap(Bitmap bitmap, File file) {
        if (bitmap == null) {
            return false;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Draws a micro-lesson page without showing it: the background drawable (or the view, when
     * given) with the page's texts on top, and saves it as a PNG at oldPath, or in CACHEPATH when
     * there is none. Returns the file's path, or null when nothing could be drawn.
     */
    public static String viewToFileNotShow(Activity activity, View view, String oldPath, Drawable background,
                                           WK_MainModel model) {
        Bitmap bitmap;
        if (view != null && view.getWidth() > 0 && view.getHeight() > 0) {
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
        } else {
            Bitmap base = BitmapUtils.drawable2Bitmap(background);
            if (base == null) {
                return null;
            }
            bitmap = base.copy(Bitmap.Config.ARGB_8888, true);
        }
        Canvas canvas = new Canvas(bitmap);
        if (model != null && model.getMlist() != null) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            for (TextModel text : model.getMlist()) {
                if (TextUtils.isEmpty(text.getText())) {
                    continue;
                }
                paint.setColor(text.getColor());
                paint.setTextSize(text.getTextSize());
                canvas.drawText(text.getText(), text.getX(), text.getY() + text.getTextSize(), paint);
            }
        }
        File file = !TextUtils.isEmpty(oldPath) ? new File(oldPath)
                : new File(CACHEPATH, System.currentTimeMillis() + ".png");
        return saveBitmap(bitmap, file) ? file.getAbsolutePath() : null;
    }

    public static List<UploadResInfo> findAllImg(Context context, String location) {
        return query(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, location, null);
    }

    public static List<UploadResInfo> findAllVideo(Context context, String location) {
        return query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, location, null);
    }

    public static List<UploadResInfo> findAllAudio(Context context, String location) {
        return query(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, location, null);
    }

    /**
     * The office documents, PDF and text files on the device.
     */
    public static List<UploadResInfo> findAllDocFiles(Context context, String location) {
        return query(context, MediaStore.Files.getContentUri("external"), location, DOC_TYPES);
    }

    /**
     * The files of one media table, newest first, each as an UploadResInfo marked with the
     * location, its suffix (with the dot) and its kind by name; with types, only files of those
     * extensions.
     */
    private static List<UploadResInfo> query(Context context, Uri uri, String location, String[] types) {
        List<UploadResInfo> list = new ArrayList<>();
        if (context == null) {
            return list;
        }
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE,
                MediaStore.MediaColumns.DATE_MODIFIED};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            if (cursor == null) {
                return list;
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (TextUtils.isEmpty(path)) {
                    continue;
                }
                File file = new File(path);
                String name = file.getName();
                int dot = name.lastIndexOf('.');
                String suffix = dot >= 0 ? name.substring(dot + 1).toLowerCase(Locale.ROOT) : "";
                if (types != null && !contains(types, suffix)) {
                    continue;
                }
                UploadResInfo info = new UploadResInfo();
                info.setFilePath(path);
                info.setFileName(name);
                info.setSuffix(suffix.isEmpty() ? "" : "." + suffix);
                info.setFileType(fileType(suffix));
                info.setSize(String.valueOf(cursor.getLong(1)));
                info.setDate(StringUtils.getFileDate(path));
                info.setLocation(location);
                list.add(info);
            }
        } catch (SecurityException e) {
            // no storage permission: nothing to list
        }
        return list;
    }

    /**
     * The kind of a file by its extension (without the dot): word, ppt, excel, pdf, txt, img,
     * video or audio; "" for any other.
     */
    public static String fileType(String extension) {
        switch (extension.toLowerCase(Locale.ROOT)) {
            case "doc": case "docx": return "word";
            case "ppt": case "pptx": return "ppt";
            case "xls": case "xlsx": return "excel";
            case "pdf": return "pdf";
            case "txt": return "txt";
            case "jpg": case "jpeg": case "png": case "gif": case "bmp": return "img";
            case "mp4": case "mov": case "rmvb": case "mkv": case "flv": case "wmv": case "avi": case "mpg": return "video";
            case "mp3": case "ape": case "ogg": case "wav": case "amr": return "audio";
            default: return "";
        }
    }

    private static boolean contains(String[] types, String suffix) {
        for (String type : types) {
            if (type.equals(suffix)) {
                return true;
            }
        }
        return false;
    }
}

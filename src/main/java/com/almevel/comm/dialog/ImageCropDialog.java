/*
 * Gets images from the camera or the album for the host Activity. Each picked content Uri is
 * copied into the cache directory. With a preview, one picked file is sent through uCrop as a
 * square and the cropped file is shown in the preview. Otherwise files go straight to the
 * overridable callbacks. The host must forward its activity results here, because camera, album
 * and crop requests all come back to that Activity.
 */
package com.almevel.comm.dialog;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.almevel.comm.util.LogUtil;
import com.almevel.mumuclass.lib_common.utils.ImageLoader;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 取图片：创建时弹出“拍照 / 从相册选择”。有预览图（preview 不为空）时只取一张并裁成正方形，
 * 结果显示在预览图上；否则相册可多选。宿主的 onActivityResult 要转给 {@link #onActivityResult}。
 * 结果通过可覆写的回调交出（几组名字含义相同，覆写其中一个即可），文件都在应用缓存目录里。
 */
public class ImageCropDialog {

    public static final int REQUEST_CAMERA = 0x3A1;
    public static final int REQUEST_ALBUM = 0x3A2;

    /**
     * Resolved from the given Context. Every startActivityForResult goes through it, so results
     * come back to the same Activity.
     */
    private final Activity activity;
    private final ImageView preview;
    private final boolean allowAlbum;
    private final boolean cameraOnly;
    /**
     * The MediaStore entry the camera writes into, kept between openCamera and the REQUEST_CAMERA
     * result.
     */
    private Uri cameraUri;

    public ImageCropDialog(Context context, ImageView preview, boolean allowAlbum) {
        this(context, preview, allowAlbum, false);
    }

    /**
     * @param cameraOnly 课堂版设备上只用拍照（不打开相册）
     */
    public ImageCropDialog(Context context, ImageView preview, boolean allowAlbum, boolean cameraOnly) {
        this.activity = findActivity(context);
        this.preview = preview;
        this.allowAlbum = allowAlbum;
        this.cameraOnly = cameraOnly;
        // The chooser appears as soon as the object is built. Subclass overrides such as
        // allowMultiple are only called later, when the user taps an item.
        showChooser();
    }

    private void showChooser() {
        final boolean album = allowAlbum && !cameraOnly;
        String[] items = album ? new String[]{"拍照", "从相册选择"} : new String[]{"拍照"};
        new AlertDialog.Builder(activity)
                .setItems(items, (dialog, which) -> {
                    // Item 1 exists only when the album is offered, so any other index means the
                    // album.
                    if (which == 0) {
                        openCamera();
                    } else {
                        openAlbum();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void openCamera() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // A MediaStore entry is inserted first so the camera has a target Uri to write the photo
        // to.
        cameraUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    private void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple());
        activity.startActivityForResult(Intent.createChooser(intent, "选择图片"), REQUEST_ALBUM);
    }

    /** 相册能否多选：有预览图时只取一张。 */
    protected boolean allowMultiple() {
        return preview == null;
    }

    /** 多选时最多交出的张数，0 为不限。 */
    protected int maxCount() {
        return 0;
    }

    /** 处理取图、裁剪的结果；不是本对话框的请求返回 false。 */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the camera, album and uCrop request codes are handled. Any other code is left for
        // the host.
        if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_ALBUM && requestCode != UCrop.REQUEST_CROP) {
            return false;
        }
        if (resultCode != Activity.RESULT_OK) {
            // A cancelled capture leaves an empty MediaStore entry behind, so it is deleted here.
            // The result still counts as handled.
            if (requestCode == REQUEST_CAMERA && cameraUri != null) {
                activity.getContentResolver().delete(cameraUri, null, null);
                cameraUri = null;
            }
            return true;
        }
        if (requestCode == REQUEST_CAMERA) {
            File file = cameraUri == null ? null : copyToCache(cameraUri);
            if (file != null) {
                handlePicked(file);
            }
        } else if (requestCode == REQUEST_ALBUM) {
            List<File> files = new ArrayList<>();
            // A multi-select result arrives as ClipData. A single pick arrives only as getData().
            ClipData clip = data == null ? null : data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    File f = copyToCache(clip.getItemAt(i).getUri());
                    if (f != null) {
                        files.add(f);
                    }
                }
            } else if (data != null && data.getData() != null) {
                File f = copyToCache(data.getData());
                if (f != null) {
                    files.add(f);
                }
            }
            // With maxCount 3 and 5 files picked, only the first 3 are kept. With 0 or fewer, all
            // are kept.
            if (maxCount() > 0 && files.size() > maxCount()) {
                files = new ArrayList<>(files.subList(0, maxCount()));
            }
            // A single pick goes through handlePicked, so it may be cropped even when multiple
            // selection was allowed. Two or more files are delivered uncropped.
            if (files.size() == 1) {
                handlePicked(files.get(0));
            } else if (files.size() > 1) {
                deliver(files);
            }
        } else {
            // The uCrop result holds the output file Uri that handlePicked chose, and it is
            // delivered as a single file.
            Uri output = data == null ? null : UCrop.getOutput(data);
            if (output != null && output.getPath() != null) {
                deliver(new File(output.getPath()));
            }
        }
        return true;
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return onActivityResult(requestCode, resultCode, data);
    }

    private void handlePicked(File file) {
        if (preview != null) {
            // The cropped file is a new cache file, so the source copy is left untouched.
            File out = new File(activity.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
            // Started on the Activity, so the crop result comes back through onActivityResult with
            // UCrop.REQUEST_CROP.
            UCrop.of(Uri.fromFile(file), Uri.fromFile(out)).withAspectRatio(1, 1).start(activity);
        } else {
            deliver(file);
        }
    }

    private void deliver(File file) {
        if (preview != null) {
            // The preview only shows the file once it is final: cropped, or picked when there is
            // no preview.
            ImageLoader.loadFile(activity, file, preview);
        }
        onImageCropped(file);
        onImageSelected(file);
        onFileSelected(file);
    }

    private void deliver(List<File> files) {
        onImagesCropped(files);
        onImagesSelected(files);
        onFilesSelected(files);
    }

    private File copyToCache(Uri uri) {
        // nanoTime names keep files unique while several album items are copied in the same loop.
        File out = new File(activity.getCacheDir(), "pick_" + System.nanoTime() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
            return out;
        } catch (IOException | SecurityException e) {
            LogUtil.e("ImageCropDialog", "cannot read " + uri + ": " + e.getMessage());
            return null;
        }
    }

    private static Activity findActivity(Context context) {
        Context c = context;
        // Walks the ContextWrapper chain, checking for an Activity before unwrapping each layer.
        // With no Activity found, construction fails before any chooser appears.
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        throw new IllegalArgumentException("ImageCropDialog needs an Activity");
    }

    /** 一张图片（需要裁剪时为裁剪后的）。 */
    public void onImageCropped(File file) {
    }

    public void onImageSelected(File file) {
    }

    public void onFileSelected(File file) {
    }

    /** 相册多选的多张图片。 */
    public void onImagesCropped(List<File> files) {
    }

    public void onImagesSelected(List<File> files) {
    }

    public void onFilesSelected(List<File> files) {
    }
}

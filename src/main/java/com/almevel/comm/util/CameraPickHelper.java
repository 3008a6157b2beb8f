/*
 * Subclasses the camera/album picker to turn one count into its multi-select flag and its cap. Its
 * own extra callback names are fired from the parent's single and multiple selection callbacks.
 */
package com.almevel.comm.util;

import android.content.Context;
import android.widget.ImageView;

import com.almevel.comm.dialog.ImageCropDialog;

import java.io.File;
import java.util.List;

/**
 * 拍照或从相册选图片（不裁剪），做法同 {@link ImageCropDialog}；maxCount 限制相册一次最多选几张
 * （1 为单选，-1 为不限）。结果通过 onPhotoTaken / onFilePicked / onFileSelected（一张）
 * 和 onPhotosSelected / onFilesPicked / onFilesSelected（多张）交出，覆写其中一个即可。
 */
public class CameraPickHelper extends ImageCropDialog {

    private int limit;

    public CameraPickHelper(Context context, ImageView preview, int maxCount) {
        // The parent shows the chooser here, before limit is set. limit is only read after the
        // user taps an item.
        super(context, preview, true);
        this.limit = maxCount;
    }

    @Override
    protected boolean allowMultiple() {
        // Only 1 means single selection. -1 or 3 both allow multiple picks.
        return limit != 1;
    }

    @Override
    protected int maxCount() {
        // -1 becomes 0, which means no cap. 3 keeps at most the first 3 picked files.
        return Math.max(limit, 0);
    }

    @Override
    public void onImageSelected(File file) {
        onPhotoTaken(file);
        onFilePicked(file);
    }

    @Override
    public void onImagesSelected(List<File> files) {
        onPhotosSelected(files);
        onFilesPicked(files);
    }

    public void onPhotoTaken(File file) {
    }

    public void onFilePicked(File file) {
    }

    public void onPhotosSelected(List<File> files) {
    }

    public void onFilesPicked(List<File> files) {
    }
}

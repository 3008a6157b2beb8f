package com.almevel.base.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.io.File;

/**
 * Takes one photo with the camera app for a fragment. Creating it opens the camera; the
 * fragment hands its onActivityResult here, and getResult receives the photo file.
 */
public class CameraUtil {

    public static final int REQUEST_TAKE_PHOTO = 0x3A1;

    private final File photoFile;

    /**
     * @param path where to save the photo; null for a new file in the cache folder
     */
    public CameraUtil(Fragment fragment, String path) {
        photoFile = TextUtils.isEmpty(path)
                ? new File(FileUtil.CACHEPATH, System.currentTimeMillis() + ".jpg") : new File(path);
        File parent = photoFile.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtil.getUriForFile(fragment.getContext(), photoFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            fragment.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        } catch (ActivityNotFoundException | SecurityException e) {
            if (fragment.getContext() != null) {
                Toast.makeText(fragment.getContext(), "无法打开相机", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_TAKE_PHOTO && resultCode == Activity.RESULT_OK && photoFile.exists()) {
            getResult(photoFile);
        }
    }

    /**
     * Receives the photo; the creator overrides it.
     */
    public void getResult(File file) {
    }
}

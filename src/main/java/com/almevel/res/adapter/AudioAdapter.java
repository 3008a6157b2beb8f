package com.almevel.res.adapter;

import android.content.Context;

import com.almevel.base.bean.UploadResInfo;

import java.util.List;

/** The rows of the local audio files, as {@link UploadResAdapter} shows files. */
public class AudioAdapter extends UploadResAdapter {

    public AudioAdapter(Context context, List<UploadResInfo> data, boolean checkable) {
        super(context, data, checkable);
    }

    /** Shows these files. */
    public void setData(List<UploadResInfo> files) {
        if (files != data) {
            data.clear();
            data.addAll(files);
        }
        notifyDataSetChanged();
    }

    /** false: only the chosen files can be tapped (the size limit is reached). */
    public void setCheckable(boolean checkable) {
        setUploadEnabled(checkable);
    }
}

/*
 * Binds each local-file row from the list that RowsAdapter holds, and reports taps on a row's
 * check box to an OnCheckListener by position. The adapter never changes a file's selection
 * itself, so a new check mark shows only after the list changes and notifyDataSetChanged runs.
 * setUploadEnabled redraws all rows so that each check box's enabled state follows the limit.
 */
package com.almevel.res.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.almevel.base.bean.UploadResInfo;
import com.almevel.base.util.FileUtil;
import com.almevel.base.util.Utils;
import com.almevel.res.databinding.ResItemUploadResVideoListBinding;

import java.util.List;

/**
 * A row a local file: its type's icon, name, size and date. With checkable rows the check box
 * shows whether the file is chosen; while uploading is not enabled (the limit is passed) only
 * chosen files can be tapped.
 */
public class UploadResAdapter extends RowsAdapter<UploadResInfo> {

    private final Context context;
    private final boolean checkable;
    /**
     * This starts as true, so every check box can be tapped until setUploadEnabled(false) is
     * called.
     */
    private boolean uploadEnabled = true;
    private OnCheckListener onCheckListener;

    public UploadResAdapter(Context context, List<UploadResInfo> data, boolean checkable) {
        super(data);
        this.context = context;
        this.checkable = checkable;
    }

    public UploadResAdapter(Context context, List<UploadResInfo> data) {
        this(context, data, false);
    }

    public void setUploadEnabled(boolean uploadEnabled) {
        this.uploadEnabled = uploadEnabled;
        // The redraw makes getView work out each check box's enabled state again.
        notifyDataSetChanged();
    }

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ResItemUploadResVideoListBinding item = convertView == null
                ? ResItemUploadResVideoListBinding.inflate(LayoutInflater.from(context), parent, false)
                : ResItemUploadResVideoListBinding.bind(convertView);
        UploadResInfo info = getItem(position);
        item.uploadResVideoImage.setImageResource(Utils.getDrawableId(TypeIcons.of(info)));
        item.uploadResVideoNameTv.setText(info.getFileName());
        item.uploadResVideoSizeTv.setText(FileUtil.FormetFileSize(info.getSize()));
        item.uploadResVideoDateTv.setText(info.getDate());
        item.uploadResVideoSelectedImg.setVisibility(checkable ? View.VISIBLE : View.GONE);
        // The check image follows isSelected even when the box is hidden for non-checkable rows.
        item.uploadResVideoSelectedImg.setImageResource(TypeIcons.check(info.isSelected()));
        // When uploading is disabled, a chosen file stays enabled so it can be unchecked, while
        // unchosen files are disabled; for example, disabled uploading with selected true still
        // gives enabled true.
        item.uploadResVideoSelectedImg.setEnabled(uploadEnabled || info.isSelected());
        // The listener is read at tap time, so one set after binding still gets the tap. The
        // position is the one captured when this row was last bound.
        item.uploadResVideoSelectedImg.setOnClickListener(v -> {
            if (onCheckListener != null) {
                onCheckListener.onCheck(position);
            }
        });
        return item.getRoot();
    }
}

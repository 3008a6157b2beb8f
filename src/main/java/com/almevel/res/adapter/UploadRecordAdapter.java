/*
 * Binds each upload-list row from the list that RowsAdapter holds. The category name is looked up
 * from the location code in ResChooseTypeView's parallel arrays. The state from UploadManager
 * chooses between a progress bar with its percentage and a status text.
 */
package com.almevel.res.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.almevel.base.bean.UploadResInfo;
import com.almevel.base.util.Utils;
import com.almevel.mumuview.view.ResChooseTypeView;
import com.almevel.res.databinding.ResItemUploadResRecordListBinding;
import com.almevel.res.uploadres.UploadManager;

import java.util.List;

/**
 * A row a file of the upload list: its type, name, category and how far it is: the progress
 * while it is sent (state 1), "等待上传" while it waits (2), "上传失败" (3).
 */
public class UploadRecordAdapter extends RowsAdapter<UploadResInfo> {

    private final Context context;

    public UploadRecordAdapter(Context context, List<UploadResInfo> records) {
        super(records);
        this.context = context;
    }

    /** The category's name for its code, as the type picker names it. */
    private static String categoryName(String code) {
        // TYPE_CODES and typeNames are read as parallel arrays: the name at the index of the
        // matching code is returned. A code that is not found, or null, gives "".
        for (int i = 0; i < ResChooseTypeView.TYPE_CODES.length; i++) {
            if (ResChooseTypeView.TYPE_CODES[i].equals(code)) {
                return ResChooseTypeView.typeNames[i];
            }
        }
        return "";
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ResItemUploadResRecordListBinding item = convertView == null
                ? ResItemUploadResRecordListBinding.inflate(LayoutInflater.from(context), parent, false)
                : ResItemUploadResRecordListBinding.bind(convertView);
        UploadResInfo info = getItem(position);
        // TypeIcons.of falls back to the suffix without its dot when the file type is empty, so a
        // ".mp4" file still gets an icon key.
        item.uploadResRecordImage.setImageResource(Utils.getDrawableId(TypeIcons.of(info)));
        item.uploadResRecordNameTv.setText(info.getFileName());
        item.uploadResRecordLocationTv.setText(categoryName(info.getLocation()));
        // The progress is stored with a percent sign, so "45%" becomes 45; an empty or null
        // progress leaves 0.
        int percent = 0;
        if (!TextUtils.isEmpty(info.getProgress())) {
            percent = Integer.parseInt(info.getProgress().replace("%", ""));
        }
        item.uploadResRecordPb.setProgress(percent);
        // Only the uploading state shows the bar; the button is hidden on every row, whatever the
        // state.
        item.uploadResRecordPb.setVisibility(info.getState() == UploadManager.STATE_UPLOADING ? View.VISIBLE : View.GONE);
        item.uploadResRecordBtn.setVisibility(View.GONE);
        switch (info.getState()) {
            case UploadManager.STATE_UPLOADING:
                // The text is rebuilt from the parsed number, so "45%" is shown as "45%" again.
                item.uploadResRecordPbTv.setText(percent + "%");
                break;
            case UploadManager.STATE_FAILED:
                item.uploadResRecordPbTv.setText("上传失败");
                break;
            // Any state other than uploading or failed, the waiting state included, falls here and
            // reads "等待上传".
            default:
                item.uploadResRecordPbTv.setText("等待上传");
                break;
        }
        return item.getRoot();
    }
}

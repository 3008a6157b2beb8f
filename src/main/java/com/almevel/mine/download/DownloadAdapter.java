/*
 * Builds the rows of a download list from the caller's list of FileInfo. getView reuses the row
 * binding stored in the view's tag. It shows the progress bar and speed only for items whose
 * finished code equals DownLoadService.CODE_DOWNLOADING, and shows the check box only in edit
 * mode. Ticking a box writes the state into the FileInfo itself and then calls the subclass's
 * onCheckChanged, so the selection lives in the caller's list.
 */
package com.almevel.mine.download;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.almevel.base.bean.FileInfo;
import com.almevel.base.downfile.DownLoadService;
import com.almevel.mine.databinding.MineItemMyDownLoadLayoutBinding;

import java.util.List;

/**
 * One row per download: name, progress while downloading (code 1), and a check box in edit mode.
 */
public abstract class DownloadAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Held by reference, not copied: changes the caller makes to this list show once
     * notifyDataSetChanged runs.
     */
    private final List<FileInfo> files;
    private boolean editMode;

    public DownloadAdapter(Context context, List<FileInfo> files) {
        this.context = context;
        this.files = files;
    }

    /** Called after the row's check box changed the item's check state. */
    public abstract void onCheckChanged(int position);

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Redraws the visible rows so that every check box appears or disappears at once.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public FileInfo getItem(int position) {
        return files.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already carries its binding as its tag (set just below), so only a new
        // row is inflated.
        MineItemMyDownLoadLayoutBinding binding = convertView == null
                ? MineItemMyDownLoadLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
                : (MineItemMyDownLoadLayoutBinding) convertView.getTag();
        binding.getRoot().setTag(binding);
        FileInfo fileInfo = files.get(position);
        binding.fileNameTv.setText(fileInfo.getFileName());
        boolean downloading = fileInfo.getFinishedCode() == DownLoadService.CODE_DOWNLOADING;
        binding.fileDownLoadingPb.setVisibility(downloading ? View.VISIBLE : View.GONE);
        binding.downLoadSpeed.setVisibility(downloading ? View.VISIBLE : View.GONE);
        if (downloading) {
            binding.downLoadSpeed.setText(fileInfo.getSpeed());
            try {
                // Progress arrives as text; it is parsed and then truncated, so "42.7" gives 42.
                binding.fileDownLoadingPb.setProgress((int) Float.parseFloat(fileInfo.getProgress()));
            } catch (NumberFormatException | NullPointerException e) {
                // A missing or non-numeric progress shows as an empty bar instead of crashing the
                // row.
                binding.fileDownLoadingPb.setProgress(0);
            }
        }
        // The old listener must go before setChecked, or restoring a recycled row's state would
        // fire the previous item's listener and change the wrong FileInfo.
        binding.downLoadIsCheck.setOnCheckedChangeListener(null);
        binding.downLoadIsCheck.setVisibility(editMode ? View.VISIBLE : View.GONE);
        binding.downLoadIsCheck.setChecked(fileInfo.isCheck());
        binding.downLoadIsCheck.setOnCheckedChangeListener((button, checked) -> {
            fileInfo.setCheck(checked);
            onCheckChanged(position);
        });
        return binding.getRoot();
    }
}

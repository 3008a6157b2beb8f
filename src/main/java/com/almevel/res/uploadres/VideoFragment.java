/*
 * Lists video files found by FileUtil.findAllVideo under loc and lets the user tick files for
 * upload, up to about 50 MB in total. Loading starts when the tab becomes visible with an empty
 * list. The scan runs on a worker thread, and results are filtered by extension and file existence
 * on the UI thread. Each tick or untick updates the base class's selectedFiles, the adapter's
 * enabled flag and the upload bar together. startUpload() and onCleared() reset every item's
 * selected flag.
 */
package com.almevel.res.uploadres;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.almevel.base.bean.UploadResInfo;
import com.almevel.base.util.FileUtil;
import com.almevel.base.util.StringUtils;
import com.almevel.base.view.Loading;
import com.almevel.res.R;

import java.util.ArrayList;
import java.util.List;

import com.almevel.res.adapter.UploadResAdapter;

/**
 * 视频文件选择
 */

public class VideoFragment extends BaseSelectedResFragment {

    public ListView listView;
    private final List<UploadResInfo> videoList = new ArrayList<>();
    private UploadResAdapter videoAdapter;
    private Loading loadingDialog;
    /**
     * Set when the tab is hidden; a running load then drops its results and closes the loading
     * dialog.
     */
    private boolean loadCancelled;
    /**
     * Bumped by each loadVideos() call, so a result arriving from an older scan can recognise it
     * is stale and be discarded.
     */
    private int loadGeneration;
    /**
     * 50 * 1024 * 1024 - 1 = 52428799 bytes. A total above this disables upload, while a total of
     * exactly 52428799 is still allowed.
     */
    private static final long MAX_SIZE = 50 * 1024 * 1024 - 1;

    public TextView uploadCountView;
    public RelativeLayout uploadLayout;

    private void updateUploadState(boolean uploadEnable) {
        // Three outcomes. Enabled with nothing ticked hides the size label and greys the bar.
        // Disabled (over the limit) shows the size but greys the bar. Enabled with ticked files
        // shows the size and makes the bar start an upload.
        if (!hasSelected() || !uploadEnable) {
            if (uploadEnable) {
                uploadCountView.setVisibility(View.GONE);
                uploadCountView.setText("");
            } else {
                uploadCountView.setVisibility(View.VISIBLE);
                String size = FileUtil.FormetFileSize(getSelectedSize() + "");
                uploadCountView.setText("(" + size + "/50.M)");
            }
            uploadLayout.setBackgroundResource(R.color.can_not_click);
            uploadLayout.setClickable(false);
            uploadLayout.setOnClickListener(null);
        } else {
            uploadCountView.setVisibility(View.VISIBLE);
            String size = FileUtil.FormetFileSize(getSelectedSize() + "");
            uploadCountView.setText("(" + size + "/50.M)");
            uploadLayout.setBackgroundResource(R.color.app_list_item_btn_open_color);
            uploadLayout.setClickable(true);
            uploadLayout.setOnClickListener(this::onUploadLayoutClick);
        }
    }

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void loadVideos() {
        loadCancelled = false;
        // Captured before the thread starts. If a newer load begins, loadGeneration moves past
        // this value and this load's UI callback returns early.
        final int generation = ++loadGeneration;
        if (videoList != null) {
            videoList.clear();
        }
        loadingDialog = Loading.show(null, getActivity(), "");
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Skips the scan entirely when the tab was hidden before the thread got to run.
                if (loadCancelled) {
                    dismissLoading();
                    return;
                }
                // The scan runs off the main thread. Matches are added to videoList on the UI
                // thread, only by the most recent load that was not cancelled, before the adapter
                // is notified; a cancelled load leaves the list empty, so the tab loads again.
                List<UploadResInfo> list = FileUtil.findAllVideo(getContext(), loc);
                // A fragment detached by then has no activity, so the results are dropped without
                // touching the UI.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        if (generation != loadGeneration) {
                            return;
                        }
                        if (!loadCancelled) {
                            filterAndAddVideos(list);
                        }
                        updateList();
                    });
                }
            }

            private void updateList() {
                dismissLoading();
                if (loadCancelled) {
                    return;
                }
                // An empty result switches the ListView to the shared empty view instead of
                // refreshing the adapter.
                if (videoList != null && videoList.size() > 0) {
                    videoAdapter.notifyDataSetChanged();
                } else {
                    listView.setEmptyView(emptyView);
                }
            }
        }.start();

    }

    private long getSelectedSize() {
        long count = 0;
        for (UploadResInfo item : selectedFiles) {
            // A missing size counts as 0. For example, sizes "1048576" and "" add up to 1048576.
            count = count + (TextUtils.isEmpty(item.getSize()) ? 0 : Long.parseLong(item.getSize()));
        }
        return count;
    }

    private void bindViews(View view) {
        listView = view.findViewById(R.id.select_res_upload_video_list);
        uploadLayout = view.findViewById(R.id.select_res_video_upload_layout);
        uploadCountView = view.findViewById(R.id.select_res_video_upload_count_tv);
    }

    private void onUploadLayoutClick(View view) {
        startUpload();
    }

    private void onVideoItemClick(AdapterView<?> parent, View view, int position, long id) {
        UploadResInfo item = videoList.get(position);
        openVideo(item);
    }

    private void onVideoCheckChanged(int pos) {
        UploadResInfo item = videoList.get(pos);
        toggleSelection(item);
    }


    private void openVideo(UploadResInfo info) {
        FileUtil.openFile(getActivity(), info.getFilePath());
    }

    private void clearSelection() {
        for (UploadResInfo info : videoList) {
            info.setSelected(false);
        }
        videoAdapter.setUploadEnabled(true);
        updateUploadState(true);
    }

    private void toggleSelection(UploadResInfo info) {
        boolean uploadEnabled = true;
        boolean selected = info.isSelected();
        if (selected) {
            info.setSelected(false);
            removeSelected(info);
            // Unticking can leave the total still over the limit, for example if it was exceeded
            // earlier; upload then stays disabled.
            if (getSelectedSize() > MAX_SIZE) {
                uploadEnabled = false;
            }
        } else {
            // A file is added only while the current total is within the limit. For example, 40 MB
            // ticked plus a 20 MB file gets added, but the new 60 MB total disables upload. A
            // further tick at 60 MB is refused.
            if (getSelectedSize() <= MAX_SIZE) {
                info.setSelected(true);
                addSelected(info);
                if (getSelectedSize() > MAX_SIZE) {
                    uploadEnabled = false;
                }
            } else {
                uploadEnabled = false;
            }
        }
        videoAdapter.setUploadEnabled(uploadEnabled);
        updateUploadState(uploadEnabled);
    }

    private void bindListeners() {
        listView.setOnItemClickListener(this::onVideoItemClick);
        videoAdapter.setOnCheckListener(this::onVideoCheckChanged);
    }

    private void filterAndAddVideos(List<UploadResInfo> list) {
        for (UploadResInfo info : list) {
            String suffix = info.getSuffix();
            // Matching is case-insensitive against eight extensions, so a suffix of ".MP4" passes.
            // The file must also still exist on disk.
            if (suffix.equalsIgnoreCase(".mov") || suffix.equalsIgnoreCase(".rmvb")
                    || suffix.equalsIgnoreCase(".mp4") || suffix.equalsIgnoreCase(".mkv")
                    || suffix.equalsIgnoreCase(".flv") || suffix.equalsIgnoreCase(".wmv")
                    || suffix.equalsIgnoreCase(".avi") || suffix.equalsIgnoreCase(".mpg")) {
                if (FileUtil.isFileExists(info.getFilePath())) {
                    videoList.add(info);
                }
            }
        }
    }

    @Override
    public void startUpload() {
        // The base call comes first, while selectedFiles still holds the ticked items; both the
        // base list and the item flags are reset only after it.
        super.startUpload();
        clearSelected();
        clearSelection();
    }

    @Override
    public void onCleared(int uploadType) {
        super.onCleared(uploadType);
        clearSelection();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.res_fragment_video, container, false);
        bindViews(view);
        // The empty view is added to the list's parent so that setEmptyView in updateList can show
        // it in place of the list.
        emptyView = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty_view, null);
        // The adapter shares videoList itself, so items added in filterAndAddVideos appear after
        // notifyDataSetChanged.
        videoAdapter = new UploadResAdapter(getActivity(), videoList, true);
        listView.setAdapter(videoAdapter);
        ((ViewGroup) (listView.getParent())).addView(emptyView);
        bindListeners();
        // Starts with nothing selected, so the size label is hidden and the bar is greyed.
        updateUploadState(true);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onStop() {
        super.onStop();
        // Closes the dialog if the fragment stops while a scan is still running.
        dismissLoading();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only when the tab becomes visible with an empty list. Any other call, including a
        // visible tab that already has data, marks the current load cancelled. A cancelled load
        // leaves the list empty, so the next visible call scans again.
        if (isVisibleToUser && StringUtils.isEmpty(videoList)) {
            loadVideos();
        } else {
            loadCancelled = true;
            dismissLoading();
        }
    }

}

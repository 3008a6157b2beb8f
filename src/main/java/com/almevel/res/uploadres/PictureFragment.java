/*
 * Shows a grid of image files found on storage, led by a camera cell, for picking up to nine
 * pictures to upload. A background thread scans location loc and keeps only existing jpg, png, gif
 * and bmp files. Then, on the UI thread, those files are added to pictures behind a camera marker
 * entry, and PictureGridAdapter renders the list. Tapping the camera cell hands capture to
 * CameraUtil, whose photo is inserted and ticked; tapping any other cell opens the file, and its
 * checkbox toggles selection. A load generation counter and the loadAborted flag stop stale or
 * hidden loads from updating the grid.
 */
package com.almevel.res.uploadres;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.almevel.base.bean.UploadResInfo;
import com.almevel.base.util.CameraUtil;
import com.almevel.base.util.FileUtil;
import com.almevel.base.util.StringUtils;
import com.almevel.base.view.Loading;
import com.almevel.res.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.almevel.res.adapter.PictureGridAdapter;

public class PictureFragment extends BaseSelectedResFragment {
    /**
     * Cap on selectedFiles: once the cap is reached, the adapter is told to stop allowing more
     * selections.
     */
    public static final int maxSelectCount = 9; // 最大选择项数

    public GridView gridView;
    public RelativeLayout uploadLayout;

    public TextView uploadCountText;

    private CameraUtil cameraUtil;
    private Loading loading;
    private boolean loadAborted;
    /**
     * Incremented by each loadPictures; a thread whose captured value no longer matches drops its
     * results.
     */
    private int loadGeneration;
    private PictureGridAdapter adapter;
    /**
     * Read from the activity intent extra "dirId" and stored as chapter id on photos taken here.
     */
    private String dirId;
    /**
     * After a completed load, index 0 holds the camera marker. The adapter shares this list
     * instance, so grid positions equal list indexes.
     */
    private final List<UploadResInfo> pictures = new ArrayList<>();

    private void updateUploadButton() {
        if (hasSelected()) {
            uploadCountText.setVisibility(View.VISIBLE);
            // Count over a fixed limit, e.g. "(3/9)张" for three selected pictures.
            String desc = "(" + selectedFiles.size() + "/9)张";

            uploadCountText.setText(desc);
            uploadLayout.setBackgroundResource(R.color.app_list_item_btn_open_color);
            uploadLayout.setClickable(true);
            uploadLayout.setOnClickListener(view -> onUploadClick(view));
        } else {
            uploadCountText.setVisibility(View.GONE);
            uploadCountText.setText("");
            uploadLayout.setBackgroundResource(R.color.can_not_click);
            uploadLayout.setClickable(false);
            uploadLayout.setOnClickListener(null);
        }
    }

    private void dismissLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    private void loadPictures() {
        loadAborted = false;
        // Pre-increment, so each call gets a fresh value for its thread to compare against later;
        // the first load gets 1.
        final int generation = ++loadGeneration;
        // Results are collected here, not in pictures, so the list the adapter shows is only
        // changed on the UI thread.
        final List<UploadResInfo> found = new ArrayList<>();

        if (pictures != null) {
            pictures.clear();
        }
        loading = Loading.show(null, getActivity(), "");

        new Thread() {
            @Override
            public void run() {
                super.run();
                // Hidden before the thread ran: no scan at all.
                if (loadAborted) {
                    dismissLoading();
                    return;
                }

                // 所有图片
                found.addAll(FileUtil.findAllImg(getContext(), loc));

                // 只保留存在的常见格式图片
                filterPictures(found);

                // Detached during the scan: the results are discarded and the UI is left alone.
                if (getActivity() == null)
                    return;

                getActivity().runOnUiThread(() -> updateViews());
            }

            /**
             * 更新视图
             */
            private void updateViews() {
                // A newer load has replaced this one; its dialog and list are left alone.
                if (generation != loadGeneration)
                    return;
                dismissLoading();
                // Hidden after the scan: the dialog is closed, but found is discarded and pictures
                // stays as loadPictures cleared it.
                if (loadAborted)
                    return;

                pictures.addAll(found);

                // Marker entry whose path is the string that onItemClick tests for; inserting it
                // at index 0 makes the camera cell lead the grid.
                UploadResInfo picture = new UploadResInfo();
                picture.setFilePath("RES_CAMARE");
                pictures.add(0, picture);

                if (pictures == null || pictures.size() <= 0) {
                    gridView.setEmptyView(emptyView);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        }.start();
    }

    private void initViews(View rootView) {
        gridView = (GridView) rootView.findViewById(R.id.select_res_upload_pic_list);
        uploadLayout = (RelativeLayout) rootView.findViewById(R.id.select_res_pic_upload_layout);
        uploadCountText = (TextView) rootView.findViewById(R.id.select_res_pic_upload_count_tv);
    }

    private void onUploadClick(View view) {
        startUpload();
    }

    /**
     * 选中复选框点击事件
     * @param childPosition 子项索引
     */
    private void onCheckboxClick(int childPosition) {
        // The position counts the camera cell, so it maps straight to an index in pictures.
        UploadResInfo pic = pictures.get(childPosition);
        toggleSelection(pic);
    }

    private void openFile(UploadResInfo pic) {
        FileUtil.openFile(getActivity(), pic.getFilePath());
    }

    /**
     * Unticks every picture, lifts the adapter's selection cap and refreshes the bar. It needs
     * adapter, so it only runs after onCreateView.
     */
    private void clearSelection() {
        for (UploadResInfo pic : pictures) {
            pic.setSelected(false);
        }
        adapter.setSelectable(true);
        updateUploadButton();
    }

    /**
     * With 8 selected, ticking a ninth adds it and sets canSelect to false because 9 < 9 fails;
     * unticking any one then sets it back to true. A tick attempted at 9 leaves the picture
     * unselected. The adapter's selectable flag follows canSelect in every branch.
     */
    private void toggleSelection(UploadResInfo pic) {
        boolean selected = pic.isSelected();
        boolean canSelect = true;
        if (selected) {
            pic.setSelected(false);
            removeSelected(pic);
            canSelect = true;
        } else {
            if (selectedFiles.size() < maxSelectCount) {
                pic.setSelected(true);
                addSelected(pic);
                canSelect = selectedFiles.size() < maxSelectCount;
            } else {
                canSelect = false;
            }
        }

        adapter.setSelectable(canSelect);
        updateUploadButton();
    }

    private void bindListeners() {
        // 图片列表项点击事件
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (pictures.get(position).getFilePath().equals("RES_CAMARE")) {
                    // Stored in cameraUtil so that onActivityResult can forward the camera's
                    // result to it.
                    cameraUtil = new CameraUtil(PictureFragment.this, null) {
                        @Override
                        public void getResult(File file) {
                            super.getResult(file);
                            // 更新到媒体库
                            FileUtil.updateGallery(PictureFragment.this.getActivity(), file.getAbsolutePath());

                            // 自动选中
                            UploadResInfo photo = new UploadResInfo();
                            photo.setFileName(file.getName());
                            photo.setFilePath(file.getAbsolutePath());
                            photo.setLocation(loc);
                            photo.setFileCategory(3); // 3表示图片
                            photo.setChapterId(dirId);
                            photo.setSize(file.length() + "");
                            // Index 1 puts the photo right after the camera cell. Ticking it
                            // through toggleSelection applies the nine-picture cap and refreshes
                            // the bar.
                            pictures.add(1, photo);
                            adapter.notifyDataSetChanged();
                            toggleSelection(photo);
                        }
                    };

                } else {
                    UploadResInfo pic = pictures.get(position);
                    openFile(pic);
                }
            }
        });

        // 选中复选框点击事件
        adapter.setOnCheckListener(position -> onCheckboxClick(position));
    }

    /**
     * Portrait uses 4 columns. Landscape uses 6 when StringUtils.isPad reports a pad and 4
     * otherwise.
     */
    private void updateColumns(Configuration configuration) {
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 竖屏
            gridView.setNumColumns(4);
        } else {
            // 横屏
            if (StringUtils.isPad(getActivity())) {
                // 平板
                gridView.setNumColumns(6);
            } else {
                // 手机
                gridView.setNumColumns(4);
            }
        }
    }

    /**
     * 只保留存在的jpg、png、gif、bmp图片文件
     */
    private void filterPictures(List<UploadResInfo> newPics) {
        // Removing through the iterator lets the list shrink during the loop without a
        // ConcurrentModificationException. A picture stays only if its suffix is one of the four,
        // ignoring case, and its file exists: "a.PNG" on disk is kept, "b.webp" is dropped.
        // getSuffix() must be non-null.
        Iterator<UploadResInfo> it = newPics.iterator();
        while (it.hasNext()) {
            UploadResInfo pic = it.next();
            String suffix = pic.getSuffix();
            if (!((suffix.equalsIgnoreCase(".jpg")
                || suffix.equalsIgnoreCase(".png")
                || suffix.equalsIgnoreCase(".gif")
                || suffix.equalsIgnoreCase(".bmp"))
                && FileUtil.isFileExists(pic.getFilePath()))) {
                it.remove();
            }
        }
    }

    @Override
    public void startUpload() {
        // The base upload runs with the current selection before the selection and the ticks are
        // cleared.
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Before any camera tap cameraUtil is null, and the result is not forwarded.
        if (cameraUtil != null) {
            cameraUtil.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 更新每行即GridView的列数
        updateColumns(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.res_fragment_picture, container, false);
        initViews(rootView);

        emptyView = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty_view, null);
        // Built over the pictures list instance, so in-place changes to the list appear after
        // notifyDataSetChanged.
        adapter = new PictureGridAdapter(getActivity(), pictures, true, 33);
        gridView.setAdapter(adapter);
        ((ViewGroup) gridView.getParent()).addView(emptyView);

        // bindListeners calls into the adapter, so it must come after the adapter is created.
        bindListeners();
        updateUploadButton();

        // getActivity() must be non-null here; the id is only used later, when a photo is taken.
        dirId = getActivity().getIntent().getStringExtra("dirId");
        // Sets the initial column count; later rotations arrive through onConfigurationChanged.
        updateColumns(getResources().getConfiguration());

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onStop() {
        super.onStop();
        dismissLoading();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // No check for a running thread: each visible hint while pictures is empty starts a new
        // load, and the generation check lets only the newest one update the grid.
        if (isVisibleToUser && StringUtils.isEmpty(pictures)) {
            loadPictures();
        } else {
            // loadAborted is shared by every load thread. A later loadPictures resets it, and the
            // generation check then filters out the older threads.
            loadAborted = true;
            dismissLoading();
        }
    }
}

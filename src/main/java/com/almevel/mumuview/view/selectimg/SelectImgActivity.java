/*
 * Lets the user pick up to nine JPG or PNG images from device storage and hands the choice back to
 * the calling activity. onCreate builds the grid, takes any preselected list from the "datas"
 * extra, then asks for storage permission; once it is granted, either directly or after a trip to
 * settings, loadImages scans storage on a worker thread and fills allImages on the UI thread,
 * marking entries whose paths match the preselection. Tapping a cell previews it, while the
 * adapter's toggle callback adds or removes the image in selectedImages and refreshes the count
 * bar. That bar doubles as the confirm button, which returns the list as the "imgs" extra with
 * RESULT_OK.
 */
package com.almevel.mumuview.view.selectimg;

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

import androidx.annotation.Nullable;

import com.almevel.base.base.view.BaseActivity;
import com.almevel.base.bean.UploadResInfo;
import com.almevel.base.util.DialogUtil;
import com.almevel.base.util.FileUtil;
import com.almevel.base.util.PermissionUtil;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.base.util.StringUtils;
import com.almevel.base.view.Loading;
import com.almevel.mumuview.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.almevel.mumuview.selectimg.ImageGridAdapter;
import com.almevel.comm.dialog.ImagePreviewDialog;
import com.almevel.comm.util.PermissionCallback;
import com.almevel.comm.util.PermissionConfig;
import com.almevel.comm.util.PermissionRequester;
import com.almevel.comm.util.ToastUtil;

public class SelectImgActivity extends BaseActivity implements View.OnClickListener {

    private final String placeholder = "";
    /**
     * Cap on selectedImages: toggleSelection refuses additions past it, and the counter shows it
     * as the denominator, e.g. "(3/9)张".
     */
    private static final int MAX_SELECT_COUNT = 9;

    private Loading loadingDialog;

    private ImageGridAdapter adapter;
    /**
     * Shared with the adapter by reference, so it is cleared and refilled in place rather than
     * replaced, and every change must be followed by notifyDataSetChanged.
     */
    private List<UploadResInfo> allImages = new ArrayList<>();
    /**
     * Set in initView before any toggle can happen; this is the list returnResult sends back.
     */
    private List<UploadResInfo> selectedImages;

    public GridView mGridView;
    public RelativeLayout mLayout;
    public TextView mCountTv;
    private RelativeLayout emptyView;
    /**
     * Written on the UI thread and read by the scan thread before scanning and again in the posted
     * UI callback, so a load that is no longer wanted leaves allImages untouched.
     */
    private boolean cancelled;
    /**
     * True when the caller passed "datas"; it decides whether back discards the session or returns
     * the selection.
     */
    private boolean hasPreselected;

    public SelectImgActivity() {
    }

    /**
     * Keeps the bottom bar in step with selectedImages: with at least one entry it shows the count
     * and routes clicks to onConfirmClick; otherwise it is hidden, greyed and has no listener, so
     * an empty selection cannot be confirmed.
     */
    private void refreshCountView() {
        if (hasSelected()) {
            mCountTv.setVisibility(View.VISIBLE);
            mCountTv.setText("("+selectedImages.size() +"/"+ MAX_SELECT_COUNT +")"+"张");
            mLayout.setBackgroundResource(R.color.app_list_item_btn_open_color);
            mLayout.setClickable(true);
            mLayout.setOnClickListener(v -> onConfirmClick(v));
        } else {
            mCountTv.setVisibility(View.GONE);
            mCountTv.setText(placeholder);
            mLayout.setBackgroundResource(R.color.can_not_click);
            mLayout.setClickable(false);
            mLayout.setOnClickListener(null);
        }
    }

    /**
     * Resets cancelled and empties allImages before showing the loading dialog, so a repeat load
     * starts from scratch. The scan runs off the main thread, and all list and view updates are
     * posted back with runOnUiThread because the adapter reads allImages.
     */
    private void loadImages() {
        cancelled = false;
        if (null != allImages) {
            allImages.clear();
        }
        loadingDialog = Loading.show(null, this,placeholder);
        // 后台扫描图片，完成后回到主线程刷新列表
        new Thread() {
            @Override
            public void run() {
                super.run();

                // Exits early when a cancel arrived before the scan started; the dialog is
                // dismissed from this worker thread in that case.
                if (cancelled) {
                    dismissLoadingDialog();
                    return;
                }

                List<UploadResInfo> list = FileUtil.findAllImg(SelectImgActivity.this, "");

                runOnUiThread(() -> {
                    dismissLoadingDialog();

                    // Checked again after the scan, since loadIfNeeded may have set cancelled
                    // while it ran.
                    if (cancelled) {
                        return;
                    }
                    addFilteredImages(list);
                    adapter.notifyDataSetChanged();

                    // The preselection is only applied to a non-empty result; otherwise the grid
                    // switches to the empty view attached in initView.
                    if (allImages != null && allImages.size() > 0) {
                        restoreSelection();
                    } else {
                        mGridView.setEmptyView(emptyView);
                    }
                });
            }

        }.start();
    }

    private void initView() {
        mGridView = (GridView) findViewById(R.id.select_img_list);
        mLayout = (RelativeLayout) findViewById(R.id.select_img_layout);
        mCountTv = (TextView) findViewById(R.id.select_img_count_tv);
        findViewById(R.id.menu_back).setOnClickListener(this);

        // The caller's extra is cast without a check; whether it is present sets hasPreselected.
        List<UploadResInfo> tempSelected = (List<UploadResInfo>) getIntent().getSerializableExtra("datas");
        if (tempSelected != null) {
            selectedImages = tempSelected;
            hasPreselected = true;
        } else {
            selectedImages = new ArrayList<>();
            hasPreselected = false;
        }

        // Inflated without a parent and hidden, then added to the grid's parent below so
        // setEmptyView can reveal it later.
        emptyView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null);
        emptyView.setVisibility(View.GONE);

        adapter = new ImageGridAdapter(this, allImages, true, 33);
        mGridView.setAdapter(adapter);
        ((ViewGroup) mGridView.getParent()).addView(emptyView);
        bindListeners();

        // Runs once here so the bar starts in the right state, e.g. enabled with "(2/9)张" when two
        // images were passed in.
        refreshCountView();
        adjustColumns(getResources().getConfiguration());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_img);
        setTitle("选择图片");
        initView();
        // Requested after initView because the permission callbacks reach the adapter and views.
        requestStoragePermission();
    }

    /**
     * 请求存储权限
     */
    private void requestStoragePermission() {
        PermissionRequester.with(this)
                .permission(PermissionConfig.Group.STORAGE)
                .request(new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> grantedPermissions, boolean isAllGranted) {
                        loadIfNeeded();
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions, boolean shouldShowRationale) {
                        // With a rationale allowed, the dialog leads to the settings screen;
                        // otherwise the user only sees a toast and nothing loads.
                        if (shouldShowRationale) {
                            showPermissionDialog();
                        } else {
                            ToastUtil.show("您已拒绝获取存储权限");
                        }
                    }
                });
    }

    /**
     * 从设置页返回后重新检查存储权限
     * @param requestCode
     * @param resultCode
     * @param data
     */

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only this request code is handled; on return from settings the permission is checked
        // again, and loading proceeds or the dialog reappears.
        if (requestCode == 1025) {
            if (PermissionUtil.hasStoragePermissions(SelectImgActivity.this)) {
                loadIfNeeded();
            } else {
                showPermissionDialog();
            }
        }
    }

    private void showPermissionDialog() {
        DialogUtil.showCheckPermissionDialog(this, "权限提示",
                "请前往设置->应用->" + PropertiesUtil.appName + "->权限中打开\"存储\"权限，否则功能无法正常运行！", "去设置",
                this::openAppSettings);
    }

    /**
     * Scans only while allImages is empty, so a repeated grant does not rescan; when images are
     * already present it sets cancelled so any scan still running discards its result, and hides
     * the dialog.
     */
    private void loadIfNeeded() {
        if (StringUtils.isEmpty(allImages)) {
            loadImages();
        } else {
            cancelled = true;
            dismissLoadingDialog();
        }
    }

    /**
     * Keeps entries whose suffix is ".jpg" or ".png" in any letter case and whose file still
     * exists; e.g. "a.JPG" is kept, "b.gif" is skipped.
     */
    private void addFilteredImages(List<UploadResInfo> list){

        for (UploadResInfo imageInfo : list) {
            String suffix = imageInfo.getSuffix();
            boolean isJPG = suffix.equalsIgnoreCase(".jpg");
            boolean isPNG = suffix.equalsIgnoreCase(".png");

            if (!isJPG && !isPNG) {
                continue;
            }

            // 检查文件是否真实存在
            if(FileUtil.isFileExists(imageInfo.getFilePath())){
                allImages.add(imageInfo);
            }

        }
    }

    /**
     * 添加选定的数据
     */
    public void addInfo(UploadResInfo uploadResInfo) {
        // Stamps id and file id from the current time in milliseconds before appending; nothing is
        // added when selectedImages is null.
        if (selectedImages != null) {
            uploadResInfo.setId(System.currentTimeMillis());
            uploadResInfo.setFileId(System.currentTimeMillis() + "");
            selectedImages.add(uploadResInfo);
        }
    }

    /**
     * 移除选定的数据
     */
    public void removeSelected(UploadResInfo uploadResInfo) {
        if (StringUtils.isEmpty(selectedImages)) {
            return;
        }

        // Matches by file path rather than by object, removing only the first hit, so an entry
        // restored from the caller's list is removed when its grid counterpart is untoggled.
        for (int i = 0; i < selectedImages.size(); i++) {
            UploadResInfo info = selectedImages.get(i);
            if (info.getFilePath().equals(uploadResInfo.getFilePath())) {
                selectedImages.remove(i);
                break;
            }
        }
    }

    /**
     * 是否选择过数据
     */
    public boolean hasSelected() {
        return !StringUtils.isEmpty(selectedImages);
    }

    private void onConfirmClick(View view) {
        returnResult();
    }

    /**
     * Used by the confirm bar and by back when nothing was preselected; the list is put as
     * Serializable under "imgs" and the activity closes.
     */
    private void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("imgs", (Serializable) selectedImages);
        this.setResult(RESULT_OK, intent);
        this.finish();
    }

    /**
     * Previews only the tapped image in a one-item dialog opened at index 0; the selection is not
     * changed.
     */
    private void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        UploadResInfo info = allImages.get(position);
        List<UploadResInfo> datas = new ArrayList<>();
        datas.add(info);
        new ImagePreviewDialog(this, datas).show(0);
    }

    private void onSelectToggle(int position) {
        UploadResInfo info = allImages.get(position);
        toggleSelection(info);
    }

    private void openAppSettings(View v) {
        PermissionRequester.startPermissionActivity(this, PermissionConfig.Group.STORAGE);
    }

    private void openImageFile(UploadResInfo resItem) {
        FileUtil.openFile(this, resItem.getFilePath());
    }

    /**
     * Deselecting clears the flag, removes by path and leaves the grid selectable. Selecting below
     * the cap adds the item and turns selectability off once the count reaches nine; at the cap
     * nothing is added. E.g. with 8 chosen, picking one gives 9 and setSelectable(false);
     * unpicking any then gives true again.
     */
    private void toggleSelection(UploadResInfo item) {
        boolean selectState = true;
        boolean isSelected = item.isSelected();
        if (isSelected) {
            item.setSelected(false);
            this.removeSelected(item);
            selectState = true;
        } else {
            if (this.selectedImages.size() < MAX_SELECT_COUNT) {
                item.setSelected(true);
                this.addInfo(item);
                if (this.selectedImages.size() >= MAX_SELECT_COUNT) {
                    selectState = false;
                }
            } else {
                selectState = false;
            }
        }

        adapter.setSelectable(selectState);
        this.refreshCountView();
    }

    /**
     * 按屏幕方向和设备类型设置列数
     */
    private void adjustColumns(Configuration configuration) {
        // Portrait uses 6 columns on a tablet and 4 on a phone; landscape uses 9 and 4. It is only
        // called from initView.
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (StringUtils.isPad(SelectImgActivity.this)) {
                mGridView.setNumColumns(6);
            } else {
                mGridView.setNumColumns(4);
            }
        } else {
            if (StringUtils.isPad(SelectImgActivity.this)) {
                mGridView.setNumColumns(9);
            } else {
                mGridView.setNumColumns(4);
            }
        }
    }

    /**
     * Compares every preselected path with every scanned path and flags matches, then redraws; it
     * only sets flags and never clears them.
     */
    private void restoreSelection() {
        if (selectedImages != null && selectedImages.size() > 0) {
            for (int i = 0; i < selectedImages.size(); i++) {
                UploadResInfo selectImage = selectedImages.get(i);
                for (int j = 0; j < allImages.size(); j++) {
                    UploadResInfo image = allImages.get(j);
                    if (image.getFilePath().equals(selectImage.getFilePath())) {
                        image.setSelected(true);
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.menu_back) {
            // With a caller-supplied list, back finishes without setting a result; otherwise it
            // returns whatever is selected, even when that is empty.
            if (hasPreselected) {
                finish();
            } else {
                returnResult();
            }
        }
    }

    private void bindListeners() {
        mGridView.setOnItemClickListener((parent, view, position, id) -> onItemClick(parent, view, position, id));

        // The adapter reports toggles by position in allImages.
        adapter.setOnSelectToggleListener(position -> onSelectToggle(position));
    }

    private void dismissLoadingDialog() {
        // The isFinishing check skips dismissing while the activity is closing; this method is
        // also called from the worker thread in loadImages.
        if (!isFinishing() && null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

}

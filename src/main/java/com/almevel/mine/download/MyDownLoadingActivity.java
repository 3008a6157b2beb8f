/*
 * Lists the downloads stored in the local database and lets the user open, pause or resume an
 * item, or select items in an edit mode and delete them. onCreate sets the layout, initView wires
 * the views and an adapter over fileList, and loadDownloads fills fileList and registers
 * downloadReceiver, which copies progress broadcasts onto the matching entries. The mode is kept
 * in tags: editTv's tag is 0 for normal and 1 for editing, and selectAllText's tag is 0 for
 * "select all" and 1 for "cancel all". selectedList mirrors the checked entries, and
 * updateSelectionState derives the button states from the sizes of the two lists.
 */
package com.almevel.mine.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.almevel.base.base.view.BaseActivity;
import com.almevel.base.bean.DataBean;
import com.almevel.base.bean.FileInfo;
import com.almevel.base.db.DBAppBeenManager;
import com.almevel.base.downfile.DownLoadService;
import com.almevel.base.downfile.DownLoadUtil;
import com.almevel.base.lenvomdm.LenovoMdm;
import com.almevel.base.util.OpenWpsUtils;
import com.almevel.base.util.StringUtils;
import com.almevel.base.util.Utils;
import com.almevel.mine.R;
import com.almevel.mine.databinding.MineActivityMyDownLoadingBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.almevel.comm.dialog.ConfirmDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.almevel.comm.util.LogUtil;

@Route(path = "/mine/download")
public class MyDownLoadingActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Created in initView; its onCheckChanged override keeps selectedList in step with the row
     * check flags.
     */
    private DownloadAdapter adapter;

    /**
     * fileList is the list the adapter shows, so changing it and then calling notifyDataSetChanged
     * refreshes the screen. selectedList holds the subset currently checked.
     */
    private List<FileInfo> fileList = null;
    private List<FileInfo> selectedList = null;
    /**
     * Right button in the title bar; its Integer tag holds the edit mode, which onBackPressed,
     * onClick and onEditClick all read.
     */
    private TextView editTv;
    private MineActivityMyDownLoadingBinding binding;

    /**
     * Time of the last applied progress update, compared against the clock to throttle redraws.
     */
    public long lastUpdateTime = System.currentTimeMillis();

    /**
     * A missing "code" extra yields -1, which takes the else branch. Every status other than
     * downloading is applied at once, so the throttle cannot drop a final finished or paused
     * state. The check is strictly greater than 1000 ms: with updates at 400, 900 and 1300 ms
     * after the last applied one, only the 1300 ms update is shown.
     */
    public BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int status = intent.getIntExtra("code", -1);
            if (status == DownLoadService.CODE_DOWNLOADING) {
                // Progress updates are throttled to at most one per second
                FileInfo fileInfo = (FileInfo) intent.getSerializableExtra("fileInfo");
                if (System.currentTimeMillis() - lastUpdateTime > 1000) {
                    lastUpdateTime = System.currentTimeMillis();
                    refreshFileInfo(fileInfo);
                }
            } else {
                FileInfo fileInfo = (FileInfo) intent.getSerializableExtra("fileInfo");
                refreshFileInfo(fileInfo);
            }
        }
    };

    public static void start(Context context) {
        Intent intent = new Intent(context, MyDownLoadingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // In edit mode, back leaves edit mode instead of closing the screen.
        Integer tag = (Integer) editTv.getTag();
        if (tag == 0) {
            super.onBackPressed();
        } else {
            exitEditMode();
        }
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // With tag 0, every entry is checked and any not yet selected is added (the contains check
        // prevents duplicates). Otherwise every entry is unchecked and the selection cleared.
        if (vId == R.id.down_load_select_all_tv) {
            Integer tag = (Integer) binding.selectAllText.getTag();
            if (tag == 0) {
                for (int i = 0; i < fileList.size(); i++) {
                    FileInfo fileInfo = fileList.get(i);
                    fileInfo.setCheck(true);
                    if (!selectedList.contains(fileInfo)) {
                        selectedList.add(fileInfo);
                    }
                }
            } else {
                for (int i = 0; i < fileList.size(); i++) {
                    fileList.get(i).setCheck(false);
                }
                selectedList.clear();
            }
            updateSelectionState();
            adapter.notifyDataSetChanged();
        } else if (vId == R.id.down_load_delete_tv) {
            // Repeatedly takes the head of selectedList: cancels its download, deletes the local
            // file at DOWNLOAD_URL plus its real name, and removes it from both lists. Removing it
            // from selectedList on each pass is what ends the loop.
            while (selectedList.size() > 0) {
                FileInfo fileInfo = selectedList.get(0);
                String fileName = DownLoadService.DOWNLOAD_URL + fileInfo.getRealName();
                DownLoadUtil.cancelDown(context, fileInfo);
                File file = new File(fileName);
                if (file.exists()) {
                    LogUtil.log("删除:" + fileInfo.getFileName());
                    file.delete();
                }
                fileList.remove(fileInfo);
                selectedList.remove(fileInfo);
                adapter.notifyDataSetChanged();
            }
            // With the selection now empty, this disables delete. If nothing is left in the list,
            // it also hides the edit controls.
            updateSelectionState();
        } else if (vId == R.id.menu_back) {
            Integer tag = (Integer) editTv.getTag();
            if (tag == 0) {
                finish();
            } else {
                exitEditMode();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.mine_activity_my_down_loading);

        setTitle("我的下载");
        showBack();
        // initView must run first, because it creates fileList, selectedList and the adapter that
        // loadDownloads fills.
        initView();
        loadDownloads();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver call in loadDownloads.
        unregisterReceiver(downloadReceiver);
    }

    private void loadDownloads() {
        List<FileInfo> data = DBAppBeenManager.getInstance().queryFileInfoList();
        // When the query returns null or no rows, the edit button is hidden and the list shows the
        // empty view set in initView.
        if (data != null && data.size() > 0) {
            editTv.setVisibility(View.VISIBLE);
            fileList.clear();
            fileList.addAll(data);
            adapter.notifyDataSetChanged();
        } else {
            editTv.setVisibility(View.GONE);
        }

        // The receiver is registered whether or not any rows were loaded.
        IntentFilter filter = new IntentFilter();
        filter.addAction(DownLoadService.ACTION);
        registerReceiver(downloadReceiver, filter);
    }

    /**
     * Entering edit mode shows the select-all and delete bar and puts the adapter into edit mode.
     * A second click leaves edit mode through exitEditMode.
     */
    private void onEditClick(View view) {
        Integer tag = (Integer) editTv.getTag();
        if (tag == 0) {
            editTv.setTag(1);
            editTv.setText("取消");
            binding.settingLayout.setVisibility(View.VISIBLE);
            adapter.setEditMode(true);
        } else {
            exitEditMode();
        }
    }

    /**
     * Delete is enabled only while something is selected. The label reads "cancel all" only when
     * every entry is selected and the list is not empty: 3 of 3 gives tag 1, while 2 of 3 and 0 of
     * 0 both give tag 0.
     */
    private void updateSelectionState() {
        if (selectedList.size() > 0) {
            binding.deleteText.setEnabled(true);
            binding.deleteText.setTextColor(getResources().getColor(R.color.red_light));
        } else {
            binding.deleteText.setTextColor(getResources().getColor(R.color.black_26));
            binding.deleteText.setEnabled(false);
        }

        if (selectedList.size() != fileList.size() || fileList.size() == 0) {
            binding.selectAllText.setTag(0);
            binding.selectAllText.setText("全选");
        } else {
            binding.selectAllText.setTag(1);
            binding.selectAllText.setText("取消全选");
        }

        // Once the list has been emptied, the edit bar and button are hidden and the mode tag is
        // reset.
        if (fileList != null && fileList.size() == 0) {
            // 如果列表为空
            binding.settingLayout.setVisibility(View.GONE);
            editTv.setVisibility(View.GONE);
            editTv.setTag(0);
        }
    }

    /**
     * Resets every control to normal mode and unchecks all entries, so re-entering edit mode
     * starts with nothing selected.
     */
    private void exitEditMode() {
        editTv.setText("编辑");
        editTv.setTag(0);
        binding.selectAllText.setText("全选");
        binding.selectAllText.setTag(0);
        binding.deleteText.setTextColor(getResources().getColor(R.color.black_26));
        binding.deleteText.setEnabled(false);
        binding.settingLayout.setVisibility(View.GONE);

        for (int i = 0; i < fileList.size(); i++) {
            fileList.get(i).setCheck(false);
        }
        if (selectedList != null) {
            selectedList.clear();
        }
        adapter.setEditMode(false);
    }

    /**
     * Matches by resId and copies only the status, progress and speed onto the stored entry, so
     * that entry's check flag is kept. Only the first match is updated. If nothing matches, the
     * list is left as is but still redrawn.
     */
    private void refreshFileInfo(FileInfo fileInfo) {
        for (int i = 0; i < StringUtils.getListSize(fileList); i++) {
            FileInfo info = fileList.get(i);
            if (info.getResId().equals(fileInfo.getResId())) {
                fileList.get(i).setFinishedCode(fileInfo.getFinishedCode());
                fileList.get(i).setProgress(fileInfo.getProgress());
                fileList.get(i).setSpeed(fileInfo.getSpeed());
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void initView() {
        editTv = (TextView) findView(R.id.right_tv);
        TextView emptyTv = binding.emptyView.findViewById(R.id.empty_tv);
        editTv.setVisibility(View.VISIBLE);
        editTv.setText("编辑");
        emptyTv.setText("暂无下载");
        editTv.setTag(0);
        binding.selectAllText.setTag(0);
        binding.deleteText.setTextColor(getResources().getColor(R.color.black_26));
        binding.deleteText.setEnabled(false);
        binding.deleteText.setOnClickListener(this);
        binding.selectAllText.setOnClickListener(this);

        fileList = new ArrayList<>();
        selectedList = new ArrayList<>();
        // Mirrors the check flag of the entry at position into selectedList, then recomputes the
        // button states.
        adapter = new DownloadAdapter(this, fileList) {
            @Override
            public void onCheckChanged(int position) {
                FileInfo selectedFileInfo = fileList.get(position);
                if (selectedFileInfo.isCheck()) {
                    selectedList.add(selectedFileInfo);
                } else {
                    selectedFileInfo.setCheck(false);
                    selectedList.remove(selectedFileInfo);
                }
                updateSelectionState();
            }
        };
        binding.downloadListView.setAdapter(adapter);
        // The ListView shows emptyView whenever the adapter has no rows.
        binding.downloadListView.setEmptyView(binding.emptyView);
        binding.downloadListView.setOnItemClickListener(this);
        editTv.setOnClickListener(view -> onEditClick(view));
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // A click on a paused or not-started item asks for confirmation before acting. Finished
        // and downloading items are handled at once.
        if (fileList == null || fileList.size() == 0) {
            return;
        }
        FileInfo fileInfo = fileList.get(position);
        int finishedCode = fileInfo.getFinishedCode();
        if (finishedCode == DownLoadService.CODE_PAUSED || finishedCode == DownLoadService.CODE_NOT_STARTED) {
            new ConfirmDialog(context, "下载") {
                @Override
                public void onResult(boolean result) {
                    if (result) {
                        handleFileAction(fileInfo);
                    }
                }
            };
        } else {
            handleFileAction(fileInfo);
        }
    }

    /**
     * A finished item is opened and a downloading one is stopped. A paused or not-started item is
     * marked as downloading before the start call, so its row changes right away. Any other code
     * does nothing.
     */
    private void handleFileAction(FileInfo fileInfo) {
        switch (fileInfo.getFinishedCode()) {
            case DownLoadService.CODE_FINISHED:
                openFile(fileInfo);
                break;
            case DownLoadService.CODE_DOWNLOADING:
                DownLoadUtil.stopDown(context, fileInfo.getResId());
                adapter.notifyDataSetChanged();
                break;
            case DownLoadService.CODE_PAUSED:
            case DownLoadService.CODE_NOT_STARTED:
                fileInfo.setFinishedCode(DownLoadService.CODE_DOWNLOADING);
                DownLoadUtil.startDown(context, fileInfo);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Turns the camera back on through the device-management helper each time this screen
        // resumes.
        LenovoMdm.getLenovoMdm().setCameraEnable(true, true);
    }

    /**
     * Before opening, checks that the file type is known and that the file exists at DOWNLOAD_URL
     * plus its real name, showing a toast and stopping otherwise.
     */
    public void openFile(FileInfo fileInfo) {
        String fileType = fileInfo.getFileType();
        if (fileType == null) {
            Toast.makeText(context, "无法识别该资源", Toast.LENGTH_SHORT).show();
            return;
        }
        String fileUrl = DownLoadService.DOWNLOAD_URL + fileInfo.getRealName();
        File file = new File(fileUrl);
        if (!file.exists()) {
            Toast.makeText(context, "文件不存在，请手动删除后进行重新下载", Toast.LENGTH_SHORT).show();
            return;
        }
        switch (fileInfo.getFileType()) {
            // These three types go to the in-app preview route as a one-element list opened at
            // position 0. Every other type goes to the external document app, or to a toast if
            // that app is not installed.
            case "T003":
            case "T004":
            case "T005":
                DataBean dataBean = new DataBean();
                List<String> locationUrls = new ArrayList<>();
                locationUrls.add(DownLoadService.DOWNLOAD_URL + fileInfo.getRealName());
                dataBean.setLocationUrl(locationUrls); //设置本地路径
                dataBean.setName(fileInfo.getFileName());
                dataBean.setFileType(fileInfo.getFileType());
                ArrayList<DataBean> dataBeans = new ArrayList<>();
                dataBeans.add(dataBean);
                ARouter.getInstance().build("/mumu/resPreview")
                        .withInt("position", 0)
                        .withSerializable("dataBeans", dataBeans)
                        .withInt("type", 0)
                        .navigation();
                break;
            default:
                if (Utils.isWpsPackageExist()) {
                    OpenWpsUtils.openFile(this, file);
                } else {
                    Toast.makeText(this, "没有找到第三方插件", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}

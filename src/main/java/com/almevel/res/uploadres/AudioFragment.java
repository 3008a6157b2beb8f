/*
 * Audio tab of the upload picker. It scans the device for audio on a background thread, shows the
 * files in a checkable list, lets the user record a new clip, and keeps the selected total near 30
 * MB. A scan starts when the tab becomes visible with an empty list. The loadGeneration counter
 * and the cancelled flag stop old or abandoned scans from filling the list. Selection is kept both
 * on each UploadResInfo and in the inherited selectedFiles; toggleSelection updates both, then the
 * adapter's checkability and the upload bar. Recording needs the record and storage permissions; a
 * finished clip is media-scanned and then triggers a fresh scan.
 */
package com.almevel.res.uploadres;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.almevel.base.bean.UploadResInfo;
import com.almevel.base.util.DialogUtil;
import com.almevel.base.util.FileUtil;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.base.util.StringUtils;
import com.almevel.base.view.Loading;
import com.almevel.base.view.RecordControlView;
import com.almevel.mumuview.view.Mp3Player;
import com.almevel.res.R;

import java.util.ArrayList;
import java.util.List;

import com.almevel.res.adapter.AudioAdapter;
import com.almevel.comm.util.PermissionCallback;
import com.almevel.comm.util.PermissionConfig;
import com.almevel.comm.util.PermissionRequester;
import com.almevel.comm.dialog.RecordDialog;
import com.almevel.comm.util.ToastUtil;

/**
 * 资源文件选择中的音频选择页
 * 1.音频文件的搜索
 * 2.搜索出来文件列表的显示
 * 3.点击文件列表打开文件
 * 4.勾选文件或者取消勾选文件刷新布局文本和颜色
 * 5.录音
 * 6.录音后刷新列表
 */
public class AudioFragment extends BaseSelectedResFragment {

    /**
     * 30 × 1024 × 1024 − 1 = 31457279 bytes, so a total of exactly 30 MB counts as over the limit.
     * The cast to long comes before the multiplication.
     */
    private static final long MAX_TOTAL_SIZE = (long) 30 * 1024 * 1024 - 1;   // 30M
    public ListView audioList;
    public RelativeLayout uploadLayout;
    public TextView countText;
    public Button recordButton;

    /**
     * 进度加载对话框
     */
    private Loading loadingDialog;

    /**
     * 所有的音频文件
     */
    private final List<UploadResInfo> audioFiles = new ArrayList<>();

    private AudioAdapter adapter;

    private Context context;
    /**
     * Set when the tab is hidden. The scan thread checks it before scanning and again on the UI
     * thread before using results.
     */
    private boolean cancelled = false;
    /**
     * Each load increments this and captures the new value. The UI callback drops results whose
     * captured value is no longer current.
     */
    private int loadGeneration;

    /**
     * Three outcomes. Nothing selected with canUpload true hides the count and disables the bar.
     * canUpload false shows the total against 30M but keeps the bar disabled. A selection within
     * the limit shows the total and enables upload. For example, two 10 MB files show 20971520
     * bytes formatted over 30M.
     */
    private void updateUploadBar(boolean canUpload) {
        if (!hasSelected() || !canUpload) {
            if (canUpload) {
                countText.setVisibility(View.GONE);
                countText.setText("");
            } else {
                countText.setVisibility(View.VISIBLE);
                String formatSize = "(" + FileUtil.FormetFileSize(totalSize() + "") + "/30.M)";
                countText.setText(formatSize);
            }

            uploadLayout.setBackgroundResource(R.color.can_not_click);
            uploadLayout.setClickable(false);
            uploadLayout.setOnClickListener(null);
        } else {
            countText.setVisibility(View.VISIBLE);
            String formatSize = "(" + FileUtil.FormetFileSize(totalSize() + "") + "/30.M)";
            countText.setText(formatSize);
            uploadLayout.setBackgroundResource(R.color.app_list_item_btn_open_color);
            uploadLayout.setClickable(true);
            uploadLayout.setOnClickListener(AudioFragment.this::onUploadClick);
        }
    }

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Requests RECORD_AUDIO together with the storage group. The record dialog opens only if every
     * permission is granted, so a partial grant does nothing. A permanent denial leads to a
     * settings dialog; otherwise a toast asks the user to try again.
     */
    private void requestRecordPermission() {
        PermissionRequester
                .with(this.activity)
                .permission(Manifest.permission.RECORD_AUDIO)
                .permissions(PermissionConfig.PermissionGroup.STORAGE)
                .request(new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> grantedPermissions, boolean isAll) {
                        if (isAll) {
                            showRecordDialog();
                        }
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions, boolean neverPrompted) {
                        if (neverPrompted) {  //  选了不再询问
                            String msg = "为了能使用录音功能获取音频文件，请前往设置-应用-" + PropertiesUtil.appName + "-权限中打开\"录音\"、\"存储\"权限，否则功能无法正常运行！";
                            DialogUtil.showCheckPermissionDialog(activity, "权限提示", msg, "去设置", view -> openSettings(view));
                        } else {
                            ToastUtil.show("请授权后再试！");
                        }
                    }

                    private void openSettings(View view) {
                        try {
                            // Opens this app's details page in system settings, using
                            // PropertiesUtil.PROCESS_NAME as the package. Any failure is only
                            // printed.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", PropertiesUtil.PROCESS_NAME, null));
                            context.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 加载音频列表
     */
    private void loadAudioFiles() {
        // Clears the cancelled flag, starts a new generation, and empties the list before
        // scanning, so an earlier scan's results cannot be merged in.
        cancelled = false;
        final int generation = ++loadGeneration;

        if (audioFiles != null) {
            audioFiles.clear();
        }

        // This dialog is closed by refreshList, onStop, a hidden tab, or the early cancel check in
        // the thread.
        loadingDialog = Loading.show(null, getActivity(), "");

        new Thread() {
            @Override
            public void run() {
                super.run();
                // If the tab was hidden before the thread ran, the dialog is dropped and no scan
                // happens.
                if (cancelled) {
                    dismissLoading();
                    return;
                }
                try {
                    // The thread waits half a second before scanning. An interruption is only
                    // printed, and the scan still runs.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The scan runs off the UI thread. Only the most recent load that was not cancelled
                // fills audioFiles, on the UI thread, right before the adapter is given the data.
                List<UploadResInfo> allAudioFiles = FileUtil.findAllAudio(getContext(), loc);
                // Without an activity there is no UI thread to post to, so the scan results are
                // discarded.
                if (getActivity() != null)
                    getActivity().runOnUiThread(() -> {
                        if (generation != loadGeneration) return;
                        if (!cancelled) filterAudioFiles(allAudioFiles);
                        refreshList();
                    });
            }

            private void refreshList() {
                dismissLoading();
                if (cancelled) return;
                // setData is called only for a non-empty list. Otherwise the list falls back to
                // the empty view added in onCreateView.
                if (audioFiles != null && audioFiles.size() > 0) {
                    adapter.setData(audioFiles);
                } else {
                    audioList.setEmptyView(emptyView);
                }
            }
        }.start();
    }

    /**
     * 选中的文件总大小
     */
    private long totalSize() {
        // Sums the size strings of the selected files, counting an empty size as 0. A non-numeric
        // size makes Long.parseLong throw. For example, "1048576" and "" add up to 1048576.
        long total = 0;
        for (UploadResInfo selectedFile : selectedFiles) {
            total += !TextUtils.isEmpty(selectedFile.getSize()) ? Long.parseLong(selectedFile.getSize()) : 0;
        }
        return total;
    }


    @Override
    public void startUpload() {
        // super.startUpload reads selectedFiles, so it must run before clearSelected. The
        // checkboxes and the bar are reset afterwards.
        super.startUpload();
        clearSelected();
        resetSelection();
    }

    @Override
    public void onCleared(int type) {
        // super clears selectedFiles. resetSelection then unchecks the list items so they match.
        super.onCleared(type);
        resetSelection();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = this.getActivity();

        View view = inflater.inflate(R.layout.res_fragment_audio, container, false);
        bindViews(view);

        // Inflated without a parent and then attached beside the ListView, which lets setEmptyView
        // show it when refreshList finds nothing.
        emptyView = (RelativeLayout) LayoutInflater.from(this.getActivity()).inflate(R.layout.layout_empty_view, null);

        adapter = new AudioAdapter(this.getActivity(), audioFiles, true);
        audioList.setAdapter(adapter);
        ((ViewGroup) audioList.getParent()).addView(emptyView);

        bindListeners();

        // Starting state: nothing selected, so the count is hidden and the upload bar is disabled.
        updateUploadBar(true);

        return view;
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
        // Scans only when the tab becomes visible and the list is empty. Any other call, whether
        // hidden or visible with files already loaded, sets cancelled and closes the dialog.
        if (isVisibleToUser && StringUtils.isEmpty(audioFiles)) {
            loadAudioFiles();
        } else {
            cancelled = true;
            dismissLoading();
        }
    }

    private void bindViews(View view) {
        audioList = (ListView) view.findViewById(R.id.select_res_upload_audio_list);
        uploadLayout = (RelativeLayout) view.findViewById(R.id.select_res_audio_upload_layout);
        countText = (TextView) view.findViewById(R.id.select_res_audio_upload_count_tv);
        recordButton = (Button) view.findViewById(R.id.select_res_audio_record_btn);
    }

    private void bindListeners() {
        audioList.setOnItemClickListener((parent, view, position, id) -> {
            onAudioItemClick(parent, view, position, id);
        });
        recordButton.setOnClickListener(view -> onRecordClick(view));
        // A checkbox tap toggles the file at that position.
        adapter.setOnCheckListener(position ->onAudioItemSelected(position));
    }

    private void onUploadClick(View v) {
        startUpload();
    }

    private void onAudioItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes audioFiles directly, since that list backs the adapter.
        openAudioFile(audioFiles.get(position));
    }

    private void onRecordClick(View view) {
        checkRecordPermission();
    }

    private void onAudioItemSelected(int position) {
        toggleSelection(audioFiles.get(position));
    }

    private void onPermissionRetry(View view) {
        requestRecordPermission();
    }

    private void openAudioFile(UploadResInfo uploadResInfo) {
        FileUtil.openFile(getActivity(), uploadResInfo.getFilePath());
    }

    /**
     * Used after an upload or a clear: it unchecks every file, makes the checkboxes usable again,
     * and returns the bar to its starting state.
     */
    private void resetSelection() {
        // 重置勾选状态
        for (UploadResInfo audioFile : audioFiles) {
            audioFile.setSelected(false);
        }
        // 恢复可勾选
        adapter.setCheckable(true);
        // 刷新上传栏
        updateUploadBar(true);
    }

    /**
     * The limit is checked against the total before adding, so one file can push the total past
     * it. For example, 25 MB selected plus a 10 MB file is accepted, giving 35 MB; the checkboxes
     * are then disabled and the bar shows the size but will not upload. Unchecking re-evaluates
     * the remaining total.
     */
    private void toggleSelection(UploadResInfo uploadResInfo) {
        boolean buttonSelected;
        boolean isSelected = uploadResInfo.isSelected();
        if (isSelected) {  //  从选择到不选
            uploadResInfo.setSelected(false);
            removeSelected(uploadResInfo);
            buttonSelected = totalSize() <= MAX_TOTAL_SIZE;
        } else {  // 从不选到选择
            if (totalSize() <= MAX_TOTAL_SIZE) {
                uploadResInfo.setSelected(true);
                addSelected(uploadResInfo);
                buttonSelected = (totalSize() <= MAX_TOTAL_SIZE);
            } else {
                buttonSelected = false;
            }
        }
        // 在这里刷新勾选框状态, true 为可选
        adapter.setCheckable(buttonSelected);
        // 在这里刷新上传栏状态, true 为可选
        updateUploadBar(buttonSelected);
    }

    /**
     * Keeps only files ending in .mp3, .ape, .ogg or .wav, in any letter case (".MP3" passes),
     * that still exist on disk.
     */
    private void filterAudioFiles(List<UploadResInfo> allAudioFiles) {
        for (UploadResInfo file : allAudioFiles) {
            // 过滤后缀
            String suffix = file.getSuffix();
            if (suffix.equalsIgnoreCase(".mp3") || suffix.equalsIgnoreCase(".ape") || suffix.equalsIgnoreCase(".ogg") || suffix.equalsIgnoreCase(".wav")) {
                // 过滤文件存在
                if (FileUtil.isFileExists(file.getFilePath())) {
                    audioFiles.add(file);
                }
            }
        }
    }

    /**
     * After a recording is accepted, the dialog closes, the thread pauses 300 ms, a player is set
     * up for the file, the file is media-scanned, and the list is scanned again so the new clip
     * can appear.
     */
    private void showRecordDialog() {
        final RecordDialog recordDialog = new RecordDialog(context);
        recordDialog.setOnUseListener(new RecordControlView.OnUseListener() {
            @Override
            public void onCloseNoUse() {
            }

            @Override
            public void onUse(String filePath, String duration) {
                recordDialog.dismiss();
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Mp3Player player = new Mp3Player(context) {
                    @Override
                    public void onDelete() {
                        super.onDelete();
                    }
                };
                player.setupAnswer(filePath);
                scanMediaFile(filePath);
                loadAudioFiles();
            }
        });
        recordDialog.show();
    }

    /**
     * If both permissions are already held, the record dialog opens directly. Otherwise an
     * explanation dialog is shown, and its confirm button calls requestRecordPermission.
     */
    private void checkRecordPermission() {
        boolean record = PermissionRequester.isGranted(this.activity, Manifest.permission.RECORD_AUDIO);
        boolean storage = PermissionRequester.isAllGranted(this.activity, PermissionConfig.PermissionGroup.STORAGE);
        if (record && storage) {
            showRecordDialog();
        } else {
            // 权限申请
            DialogUtil.showCheckPermissionDialog(activity, "权限申请", "为了能使用录音功能获取音频文件，请您允许\"" + PropertiesUtil.appName + "\"向您获取\"录音\"、\"存储\"权限！", "允许", "拒绝", this::onPermissionRetry);
        }
    }
}

/*
 * Shared base for the tabs that pick local files to upload. At attach it reads the source loc and
 * the chapter id from the host activity. It keeps the selection in selectedFiles, which subclasses
 * fill through addSelected and removeSelected. startUpload records that list in the local
 * database, tells the host through ProgressListener, and passes the same list with chapterId to
 * UploadResService. The host must be a SelectedResActivity because onAttach casts to it; it gets
 * the progress callback only if it also implements ProgressListener.
 */
package com.almevel.res.uploadres;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almevel.base.base.view.BaseFragment;
import com.almevel.base.bean.UploadResInfo;
import com.almevel.base.db.DBAppBeenManager;
import com.almevel.base.util.StringUtils;
import com.almevel.base.view.TabToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择本地文件资源的基类：
 * 1.维护选中的文件列表
 * 2.从所在activity获取来源和章节id
 * 3.启动上传服务
 */
public abstract class BaseSelectedResFragment extends BaseFragment {

    public RelativeLayout emptyView;

    /**
     * 选中文件的数据集合
     */
    public List<UploadResInfo> selectedFiles = new ArrayList<>();
    /**
     * Stays null unless the host activity implements ProgressListener.
     */
    private ProgressListener progressListener;
    /**
     * Filled in onAttach. It falls back to "C004" when the activity returns an empty value, and
     * subclasses pass it to their file scans.
     */
    public String loc = "";
    public String chapterId = "";
    @CallSuper
    public void startUpload() {
        // 提示正在上传
        TabToast.showTopToast(getActivity(), "请稍等，正在上传中");
        // 插入数据到本地
        DBAppBeenManager.getInstance().insertUploadResList(selectedFiles);
        // 显示进度条
        if (progressListener != null) {
            progressListener.show();
        }
        // 启动 Service 上传
        Intent startServiceIntent = new Intent(getActivity(), UploadResService.class);
        //指定要上传到的章节目录id
        startServiceIntent.putExtra("chapterId", chapterId);
        // The ArrayList created in the field initializer is Serializable, which makes this cast
        // valid for the intent extra.
        startServiceIntent.putExtra("datas", (Serializable) selectedFiles);
        getActivity().startService(startServiceIntent);
    }


    /**
     * Tags the file with the current time in milliseconds as its id. removeSelected matches
     * entries by this id.
     */
    public void addSelected(UploadResInfo uploadResInfo) {
        if (selectedFiles != null) {
            //标记每个文件的唯一id
            uploadResInfo.setId(System.currentTimeMillis());
            // 添加插入
            selectedFiles.add(uploadResInfo);
        }
    }

    /**
     *
     * 录音后媒体扫描
     *
     */
    public void scanMediaFile(String filePath){
        // From API 19 onward, MediaScannerConnection scans the single path. Older versions send an
        // ACTION_MEDIA_MOUNTED broadcast with the path instead.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            String[] paths = new String[]{filePath};
            MediaScannerConnection.scanFile(getActivity(), paths, null, null);
        } else {
            final Intent intent = new Intent(Intent.ACTION_MEDIA_MOUNTED);
            intent.setData(Uri.parse(filePath));
            getActivity().sendBroadcast(intent);
        }
    }

    @CallSuper
    public void onCleared(int uploadType) {
        getActivity();
        // Subclasses calling super get selectedFiles emptied here.
        clearSelected();
    }

    /**
     * 清除选择的文件列表
     */
    public void clearSelected() {
        if (selectedFiles != null && selectedFiles.size() > 0) {
            selectedFiles.clear();
        }
    }

    /**
     * 判断是否有选择的文件
     */
    public boolean hasSelected() {
        return !StringUtils.isEmpty(selectedFiles);
    }

    /**
     * 删除选中资源
     *
     * @param uploadResInfo
     */
    public void removeSelected(@NonNull UploadResInfo uploadResInfo) {
        // Finds a match by id, then removes the given object with List.remove, which compares by
        // equals. The break stops the loop right after the list has changed.
        if (StringUtils.isEmpty(selectedFiles)) {
            return;
        }
        for (UploadResInfo selectedFile : selectedFiles) {
            if (selectedFile.getId() == uploadResInfo.getId()) {
                selectedFiles.remove(uploadResInfo);
                break;
            }
        }
    }

    /**
     * 开始上传时显示进度
     */
    public interface ProgressListener {
        void show();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stores the host as the progress listener when it implements the interface.
        if (context instanceof ProgressListener) {
            progressListener = (ProgressListener) context;
        }
        // Both values are read from the host activity when the fragment attaches.
        loc = ((SelectedResActivity) getActivity()).getLoc();
        if(TextUtils.isEmpty(loc))  //  来源loc为空时使用默认值
            loc = "C004";
        //就是章节的id
        chapterId = ((SelectedResActivity) getActivity()).getDirId();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}

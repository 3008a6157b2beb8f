package com.almevel.base.downfile;

import android.content.Context;
import android.text.TextUtils;

import com.almevel.base.bean.DataBean;
import com.almevel.base.bean.FileInfo;
import com.almevel.base.db.DBAppBeenManager;
import com.almevel.base.util.FileUtil;

import java.io.File;

/**
 * The download records of resources and their downloads (see DownLoadService for the codes).
 */
public class DownLoadUtil {

    /** Told how the current download ends; the screen showing it sets itself here. */
    public static DownListener.DownloadListener downloadListener;

    private DownLoadUtil() {
    }

    /**
     * The stored record of the resource, or null when it was never offered for download.
     */
    public static FileInfo findSQLFileInfo(String resId) {
        return TextUtils.isEmpty(resId) ? null : DBAppBeenManager.getInstance().queryFileInfo(resId);
    }

    /**
     * Makes and stores the record of a resource that is not downloaded yet.
     */
    public static FileInfo setNewFileInfo(Context context, DataBean bean, String subjectName, String subjectId) {
        String url = bean.getFileLocation();
        if (TextUtils.isEmpty(url) && bean.getLocationUrl() != null && !bean.getLocationUrl().isEmpty()) {
            url = bean.getLocationUrl().get(0);
        }
        String realName = bean.getFileName();
        if (TextUtils.isEmpty(realName) && url != null) {
            String path = url.contains("?") ? url.substring(0, url.indexOf('?')) : url;
            realName = path.substring(path.lastIndexOf('/') + 1);
        }
        FileInfo info = new FileInfo();
        info.setResId(bean.getUid());
        info.setFileName(bean.getName());
        info.setRealName(realName);
        info.setFileType(bean.getFileType());
        info.setFinishedCode(DownLoadService.CODE_NOT_STARTED);
        info.setProgress("0%");
        DBAppBeenManager.getInstance().insertFileInfo(info, url, subjectName, subjectId);
        return info;
    }

    public static void startDown(Context context, FileInfo fileInfo) {
        DownLoadService.start(context, fileInfo, DBAppBeenManager.getInstance().queryFileUrl(fileInfo.getResId()));
    }

    /**
     * Pauses the download; what is downloaded stays and a new start continues from there.
     */
    public static void stopDown(Context context, String resId) {
        if (!DownLoadService.stop(resId)) {
            FileInfo info = findSQLFileInfo(resId);
            if (info != null && info.getFinishedCode() == DownLoadService.CODE_DOWNLOADING) {
                DownLoadService.finish(context.getApplicationContext(), info, DownLoadService.CODE_PAUSED);
            }
        }
    }

    /**
     * Stops the download and forgets the file: its record and what was downloaded go.
     */
    public static void cancelDown(Context context, FileInfo fileInfo) {
        DownLoadService.stop(fileInfo.getResId());
        DBAppBeenManager.getInstance().deleteFileInfo(fileInfo.getResId());
        if (!TextUtils.isEmpty(fileInfo.getRealName())) {
            new File(FileUtil.DOWNLOAD_URL + fileInfo.getRealName()).delete();
        }
    }
}

/*
 * Checks for app updates and installs them. checkUpData posts the build's channel to the version
 * endpoint, parses the answer into a VersionBean and hands it to the onVersionBean hook. isUpdata
 * shows the offer dialog, and its positive button calls download, which saves the APK through
 * FileDownloader and opens the package installer once the download completes. Dialogs, toasts and
 * the installer intent all use the context given to the constructor, while checkUpData uses the
 * context passed to it.
 */
package com.almevel.mumuclass.lib_common.utils;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.almevel.base.util.FileUtil;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.mumuclass.lib_common.entity.ResponseResult;
import com.almevel.mumuclass.lib_common.entity.VersionBean;
import com.almevel.mumuclass.lib_common.request.PostListenner;
import com.almevel.mumuclass.lib_common.utils.http.HttpClient;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's update: checkUpData asks the server for the latest version and hands it to
 * onVersionBean; isUpdata offers it (FORCE: the dialog cannot be left, PROMPT: it can), then
 * downloads the package and opens the installer.
 */
public class UpDataUtils {

    /**
     * Only FORCE is tested; any other type, PROMPT or not, gets the dismissible dialog with a
     * "later" button.
     */
    public static final int FORCE = 17;
    public static final int PROMPT = 18;

    /**
     * Kept for isUpdata and download, which run after the check returns; checkUpData itself uses
     * its own context argument.
     */
    private final Context context;

    public UpDataUtils(Context context) {
        this.context = context;
    }

    public void checkUpData(Context context, String msg) {
        Map<String, String> params = new HashMap<>();
        // The build's channel is the only parameter sent.
        params.put("channel", PropertiesUtil.CHANNEL);
        // A plain PostListenner, so the parameters go as a form body, and network failures and
        // other codes get the default toasts.
        HttpClient.getAndroidVersion(context, params, new PostListenner(context) {
            @Override
            protected void code2000(ResponseResult result) {
                super.code2000(result);
                // An empty or malformed result gives null, and then nothing more happens:
                // onVersionBean is not called.
                VersionBean version = JsonUtils.objectFromJson(result.getResult(), VersionBean.class);
                if (version != null) {
                    onVersionBean(context, version, msg);
                }
            }
        });
    }

    /** The latest version the server knows; does nothing unless overridden. */
    public void onVersionBean(Context context, VersionBean entity, String msg) {
    }

    public void isUpdata(int type, VersionBean entity) {
        // With FORCE the dialog is not cancelable, so Back and taps outside do nothing. The update
        // button still closes it after starting the download.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本 V" + entity.getVersionName())
                .setMessage(type == FORCE ? "当前版本已不能使用，请更新后继续" : "是否更新到最新版本？")
                .setCancelable(type != FORCE)
                .setPositiveButton("立即更新", (dialog, which) -> download(entity));
        if (type != FORCE) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    private void download(VersionBean entity) {
        // getName keeps only the last path segment of the version name: "2.3.1" gives "2.3.1.apk"
        // in the download folder, and "a/2.3.1" also gives "2.3.1.apk".
        File apk = new File(FileUtil.getDownLoadPath(), new File(entity.getVersionName() + ".apk").getName());
        Toast.makeText(context, "正在下载新版本", Toast.LENGTH_SHORT).show();
        FileDownloader.getImpl().create(entity.getDownloadUrl())
                .setPath(apk.getAbsolutePath())
                .setListener(new FileDownloadListener() {
                    // pending, progress, paused and warn are left empty, so the only feedback
                    // before completion is the "downloading" toast.
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        Intent install = new Intent(Intent.ACTION_VIEW);
                        // NEW_TASK lets a non-Activity context start the installer; the read grant
                        // lets the installer open the content Uri that FileUtil.getUriForFile
                        // builds.
                        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        install.setDataAndType(FileUtil.getUriForFile(context, apk), "application/vnd.android.package-archive");
                        context.startActivity(install);
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // A failed download only shows a toast; nothing retries, and the dialog is
                        // already closed.
                        Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                    }
                })
                .start();
    }
}

/*
 * Fetches the latest pad version for this build's channel, downloads the APK with FileDownloader
 * while showing progress, and launches the system installer when the download is done. downloadApk
 * sets apkFile before starting the download. The listener's completed callback hands off to
 * installApk, which proceeds only when the archive is signed with the same certificates as the
 * running app. A failed download shows a toast and closes the screen.
 */
package com.almevel.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.almevel.mumuclass.lib_common.entity.ResponseResult;
import com.almevel.mumuclass.lib_common.entity.VersionBean;
import com.almevel.mumuclass.lib_common.request.PostListenner;
import com.almevel.base.util.FileUtil;
import com.almevel.mumuclass.lib_common.utils.JsonUtils;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.comm.util.ToastUtil;
import com.almevel.mumuclass.lib_common.utils.http.HttpClient;
import com.almevel.template.R;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ClassDoanloadActivity extends Activity {

    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.activity_class_doanload)
    RelativeLayout activityClassDoanload;

    /**
     * Target file for the download. It is set in downloadApk before the task starts and read by
     * installApk.
     */
    private File apkFile;

    private FileDownloadListener downloadListener = new FileDownloadListener() {
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            // The maximum is set from the total bytes here and again in each progress call, so the
            // bar follows the reported size.
            progressbar.setMax(totalBytes);
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            progressbar.setMax(totalBytes);//设置进度最大值
            progressbar.setProgress(soFarBytes);
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            // Completion forces the bar to a full 100 of 100, whatever the byte counts were.
            progressbar.setMax(100);
            progressbar.setProgress(100);
            ToastUtil.showLong("下载完成");
            installApk();
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            e.printStackTrace();
            ToastUtil.showLong("下载失败");
            finish();
        }

        @Override
        protected void warn(BaseDownloadTask task) {

        }
    };

    private void installApk() {
        // Returns when the file was never set or is missing; the screen then stays open.
        if (apkFile == null || !apkFile.exists()) {
            return;
        }
        // A signature mismatch deletes the downloaded file and stops without installing.
        if (!hasSameSignature(apkFile)) {
            apkFile.delete();
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The read-URI grant lets the installer open the URI from FileUtil.getUriForFile.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(FileUtil.getUriForFile(this, apkFile), "application/vnd" +
                ".android.package-archive");
        startActivity(intent);
        finish();
        // Once the installer is started, this screen closes and AccountManager's exit is called.
        AccountManager.getInstance().exit();
    }

    private boolean hasSameSignature(File file) {
        PackageManager pm = getPackageManager();
        // Signatures are read from the APK file itself. An unreadable file, or one with no
        // signatures, fails the check.
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo self = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares element by element in order, so both sides must list the same
            // certificates in the same order.
            return self.signatures != null && Arrays.equals(archive.signatures, self.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Accepts only a bare file name. "2.1.0.apk" passes, while "../x.apk" or "a/x.apk" reduce to
     * "x.apk" under getName and are rejected, so the file lands directly in the download folder.
     */
    private static boolean isPlainFileName(String name) {
        return name != null && !name.isEmpty() && new File(name).getName().equals(name);
    }


    /**
     * 获取apk最新版本并下载
     */
    private void downloadApk() {
        Map<String, String> maps = new HashMap<>();
        maps.put("channel", PropertiesUtil.CHANNEL);
        // A null loading dialog means no spinner is shown during the version check; the progress
        // bar is the only feedback.
        HttpClient.getAndroidPadVersion(this, maps, new PostListenner(this, null) {
            @Override
            protected void code2000(ResponseResult rr) {
                super.code2000(rr);
                VersionBean androidPadVersion = JsonUtils.objectFromJson(rr.getResult(), VersionBean.class);
                if (androidPadVersion != null) {
                    // The file is named after the version, so version name 2.1.0 gives 2.1.0.apk.
                    String apkName = androidPadVersion.getVersionName() + ".apk";
                    if (!isPlainFileName(apkName)) {
                        return;
                    }
                    apkFile = new File(FileUtil.getDownLoadPath(), apkName);
                    FileDownloader.getImpl().create(androidPadVersion.getDownloadUrl())
                            .setMinIntervalUpdateSpeed(2000)
                            .setCallbackProgressTimes(100)
                            .setPath(apkFile.getAbsolutePath())
                            .setListener(downloadListener)
                            .start();
                }
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_class_doanload);
        ButterKnife.bind(this);


        downloadApk();
    }
}

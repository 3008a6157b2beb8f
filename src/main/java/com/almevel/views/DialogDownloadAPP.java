/*
 * Downloads an APK to a file named after the version in the app download folder, shows byte
 * progress in a bar, and opens the system installer when done. Calling show sizes the window to
 * the display width and starts the download, so each show starts a new task. Completion installs,
 * while a download error or a failed install dismisses the dialog with a toast.
 */
package com.almevel.views;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.almevel.mumuclass.lib_common.base.GlobalVariable;
import com.almevel.base.util.FileUtil;
import com.almevel.comm.util.ToastUtil;
import com.almevel.template.R;

import java.io.File;

public class DialogDownloadAPP extends Dialog {

    private Context context;
    private String downloadUrl;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    @BindView(R.id.tvDesc)
    public TextView tvDesc;

    private File apkFile;

    public DialogDownloadAPP(Context context, String downloadUrl, String version) {
        super(context, R.style.MyDialogStyle);
        setContentView(R.layout.dialog_download_apps_view);
        ButterKnife.bind(this);
        this.context = context;
        this.downloadUrl = downloadUrl;
        apkFile = new File(FileUtil.getDownLoadPath(), version + ".apk");
    }


    private void startDownload() {
        // While downloading, the bar's max and value are both byte counts: pending and progress
        // take the max from the task's totalBytes.
        FileDownloadListener downloadListener = new FileDownloadListener() {

            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                if (progressbar != null) {
                    progressbar.setMax(totalBytes);
                }
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                if (progressbar != null) {
                    progressbar.setMax(totalBytes);
                    progressbar.setProgress(soFarBytes);
                }
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void completed(BaseDownloadTask task) {
                if (progressbar != null) {
                    // On completion the bar is set to 100 of 100, so it reads full whatever the
                    // byte count was.
                    progressbar.setMax(100);
                    progressbar.setProgress(100);
                    ToastUtil.showLong("下载完成");
                }
                try {
                    installApk();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showLong("安装失败");
                    dismiss();
                }
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                e.printStackTrace();
                ToastUtil.showLong("下载失败");
                dismiss();
            }

            @Override
            protected void warn(BaseDownloadTask task) {

            }

        };
        // The task writes to apkFile, updates its speed at most every 2000 ms, and makes up to 100
        // progress callbacks over the whole download.
        FileDownloader.getImpl().create(downloadUrl)
                .setMinIntervalUpdateSpeed(2000)
                .setCallbackProgressTimes(100)
                .setPath(apkFile.getAbsolutePath())
                .setListener(downloadListener)
                .start();
    }


    private void installApk() {
        // A missing file returns without any message and leaves the dialog open.
        if (apkFile == null || !apkFile.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the installer start from a context that may not be an activity, and the
        // read grant lets it open the content URI that FileUtil builds for the file.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(FileUtil.getUriForFile(context, apkFile), "application/vnd.android.package-archive");
        context.startActivity(intent);
        // Once the installer is launched, the app clears its activity stack through GlobalVariable
        // and closes the dialog.
        GlobalVariable.getInstance().clearActivities();
        dismiss();
    }

    @Override
    public void show() {
        // super.show runs first so the window exists when its width is set. Back cancels the
        // dialog, but touches outside it do not.
        super.show();
        WindowManager wm = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = width;
        dialogWindow.setAttributes(lp);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        startDownload();

    }
}

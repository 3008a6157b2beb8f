/*
 * Downloads one installer file into the download folder while a dialog shows its percentage, then
 * hands the file to the system installer. show starts the transfer once through start, which runs
 * a blocking OkHttp call on a plain thread. Every progress, failure and completion step is posted
 * to a main-thread Handler. The call field is shared between that thread and the dismiss listener,
 * which cancels it whenever the dialog closes.
 */
package com.almevel.base.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.almevel.base.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads an app's installer with a progress bar and, when it is complete, opens the system
 * installer. Closing the dialog cancels the download.
 */
public class DialogDownloadApp extends Dialog {

    private final Activity activity;
    private final String url;
    private final String name;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ProgressBar progressBar;
    private final TextView progressText;
    private Call call;

    public DialogDownloadApp(Activity activity, String url, String name) {
        super(activity);
        this.activity = activity;
        this.url = url;
        this.name = name;
        setTitle("下载" + (name == null ? "" : name));
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        layout.addView(progressBar);
        progressText = new TextView(activity);
        progressText.setGravity(Gravity.CENTER);
        progressText.setText("0%");
        layout.addView(progressText);
        Button cancel = new Button(activity);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        layout.addView(cancel);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
        // Every way of closing, including the cancel button and fail, cancels the call.
        setOnDismissListener(d -> {
            if (call != null) {
                call.cancel();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // Only a show with no call yet starts a download; once a call exists, later shows do not
        // restart it.
        if (call == null) {
            start();
        }
    }

    private void start() {
        File file = new File(FileUtil.getDownLoadPath(), fileName());
        Request request;
        try {
            // A null or malformed url makes the builder throw; that ends in fail without creating
            // a call.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException | NullPointerException e) {
            fail();
            return;
        }
        call = new OkHttpClient().newCall(request);
        new Thread(() -> {
            try (Response response = call.execute()) {
                ResponseBody body = response.body();
                // A non-2xx status or a missing body counts as failure.
                if (!response.isSuccessful() || body == null) {
                    handler.post(this::fail);
                    return;
                }
                long total = body.contentLength();
                long done = 0;
                byte[] buffer = new byte[8192];
                // FileOutputStream without append replaces any earlier file of the same name.
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        if (total > 0) {
                            // Progress is only shown when the length is known: 512000 of 2048000
                            // bytes gives 25. An unknown length of -1 leaves the bar at 0 until
                            // the install step sets 100.
                            int percent = (int) (done * 100 / total);
                            handler.post(() -> showProgress(percent));
                        }
                    }
                }
                handler.post(() -> install(file));
            } catch (IOException e) {
                // A cancel from dismissing the dialog surfaces as an IOException; checking
                // isCanceled keeps it from showing a failure toast.
                if (!call.isCanceled()) {
                    handler.post(this::fail);
                }
            }
        }).start();
    }

    private String fileName() {
        // Characters not allowed in file names, and whitespace, become underscores: "My App" gives
        // My_App.apk. A null or empty name gives app.apk.
        String base = name == null || name.isEmpty() ? "app" : name.replaceAll("[\\\\/:*?\"<>|\\s]", "_");
        return base + ".apk";
    }

    private void showProgress(int percent) {
        progressBar.setProgress(percent);
        progressText.setText(String.format(Locale.getDefault(), "%d%%", percent));
    }

    private void fail() {
        if (isShowing()) {
            dismiss();
        }
        Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show();
    }

    private void install(File file) {
        showProgress(100);
        if (isShowing()) {
            dismiss();
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileUtil.getUriForFile(activity, file), "application/vnd.android.package-archive");
        // The read grant lets the installer read the content behind the uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            // When no installer can be started, the saved path is shown instead.
            Toast.makeText(activity, "安装包已保存到" + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
        }
    }
}

package com.almevel.base.util.upload;

import com.almevel.base.bean.CardSaveImgResult;
import com.almevel.base.bean.UploadResInfo;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.http.HttpClient;
import com.almevel.base.http.UploadDisposable;
import com.almevel.base.util.PropertiesUtil;
import com.zhouyou.http.model.UploadFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Uploads recordings and videos to the school's file storage (the server's
 * external/uploadImages.api) and hands back their addresses.
 */
public class QiniuUploadTask {

    /**
     * Receives the addresses of the uploaded files in the order of the list, or null when the
     * upload failed or a file is missing.
     */
    public interface UploadListener {
        void onUploaded(List<String> urls);
    }

    private UploadDisposable running;
    private boolean cancelled;

    /**
     * Stops the upload that is running; its listener is not told any more.
     */
    public void cancel() {
        cancelled = true;
        if (running != null && !running.isDisposed()) {
            running.dispose();
        }
    }

    public void uploadFiles(List<UploadResInfo> infos, UploadListener listener) {
        cancelled = false;
        List<UploadFile> files = new ArrayList<>();
        for (UploadResInfo info : infos) {
            File file = info.getFilePath() == null ? null : new File(info.getFilePath());
            if (file == null || !file.exists()) {
                listener.onUploaded(null);
                return;
            }
            files.add(new UploadFile(file.getName(), file));
        }
        running = HttpClient.post("external/uploadImages.api")
                .baseUrl(PropertiesUtil.question)
                .addFileParams("files", files, null)
                .execute(new BaseBallBack<List<CardSaveImgResult>>(false) {
                    @Override
                    public void onSuccess2000(List<CardSaveImgResult> results) {
                        if (cancelled) {
                            return;
                        }
                        if (results == null || results.size() != files.size()) {
                            listener.onUploaded(null);
                            return;
                        }
                        List<String> urls = new ArrayList<>();
                        for (CardSaveImgResult result : results) {
                            urls.add(result.getUrl());
                        }
                        listener.onUploaded(urls);
                    }

                    @Override
                    public void otherCode(String msg, int code, boolean showMsg) {
                        super.otherCode(msg, code, showMsg);
                        if (!cancelled) {
                            listener.onUploaded(null);
                        }
                    }
                });
    }
}

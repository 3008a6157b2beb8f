/*
 * Keeps one process-wide queue of files and uploads them strictly one at a time. upload adds to
 * the queue and starts it if idle, and send posts one file with a progress listener. Every outcome
 * goes through finish, which broadcasts the state and pulls the next file. current holds the file
 * being handled and is null when idle, and the methods that touch the queue are synchronized.
 */
package com.almevel.res.uploadres;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.bean.UploadResInfo;
import com.almevel.base.db.DBAppBeenManager;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.http.HttpClient;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.base.util.Utils;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.zhouyou.http.model.UploadFile;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Uploads the chosen local files to a chapter, one after another, each as a resource of its
 * location (category). Each change is told as a local broadcast "change" with the file's record
 * under "info": state 1 while it is sent (progress "n%"), 3 when it failed (it stays in the upload
 * list), 4 when it is stored on the server (it leaves the upload list).
 */
public class UploadManager {

    public static final int STATE_UPLOADING = 1;
    public static final int STATE_FAILED = 3;
    public static final int STATE_DONE = 4;

    private static UploadManager instance;

    /**
     * Files not yet started, in the order they were handed in across calls.
     */
    private final Deque<UploadResInfo> waiting = new ArrayDeque<>();
    private UploadResInfo current;

    private UploadManager() {
    }

    public static synchronized UploadManager getInstance() {
        if (instance == null) {
            instance = new UploadManager();
        }
        return instance;
    }

    public synchronized void upload(List<UploadResInfo> infos, String chapterId) {
        // A null list adds nothing; every file gets this call's chapterId, overwriting what it
        // had.
        for (UploadResInfo info : infos == null ? Collections.<UploadResInfo>emptyList() : infos) {
            info.setChapterId(chapterId);
            waiting.add(info);
        }
        // Only an idle manager starts; otherwise the new files wait behind the one being handled.
        if (current == null) {
            next();
        }
    }

    private synchronized void next() {
        current = waiting.poll();
        if (current != null) {
            send(current);
        }
    }

    private void send(UploadResInfo info) {
        File file = new File(info.getFilePath());
        // A file gone from disk fails at once without a request, and the queue moves on.
        if (!file.exists()) {
            finish(info, STATE_FAILED);
            return;
        }
        info.setState(STATE_UPLOADING);
        info.setProgress("0%");
        tell(info);
        List<UploadFile> files = new ArrayList<>();
        files.add(new UploadFile(file.getName(), file));
        HttpClient.post(HttpApiConst.BASE_RES_UPLOADRESOURCEFILE_URL)
                .baseUrl(PropertiesUtil.interfaces)
                .params(params(info))
                .addFileParams("file", files, (written, total, done) -> {
                    // total > 0 avoids dividing by zero. The product is formed before the
                    // division, so 512 of 2048 bytes gives 25%.
                    if (total > 0) {
                        info.setProgress(written * 100 / total + "%");
                        tell(info);
                    }
                })
                .execute(new BaseBallBack<Object>() {
                    @Override
                    public void onSuccess2000(Object data) {
                        info.setProgress("100%");
                        // Only a stored file's record is deleted from the database; a failed one
                        // keeps it.
                        DBAppBeenManager.getInstance().deleteUploadResInfo(info);
                        finish(info, STATE_DONE);
                    }

                    @Override
                    public void otherCode(String msg, int code, boolean showMsg) {
                        // The base handling of the code and message runs before the file is marked
                        // failed.
                        super.otherCode(msg, code, showMsg);
                        finish(info, STATE_FAILED);
                    }
                });
    }

    private static Map<String, String> params(UploadResInfo info) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", GlobalVariable.getInstance().getUser().getUid());
        params.put("dirId", info.getChapterId() == null ? "" : info.getChapterId());
        params.put("category", info.getLocation() == null ? "" : info.getLocation());
        return params;
    }

    private void finish(UploadResInfo info, int state) {
        info.setState(state);
        tell(info);
        // Calling next after each outcome is the only way the queue advances, so every path of
        // send must end in finish.
        next();
    }

    private static void tell(UploadResInfo info) {
        Intent intent = new Intent("change");
        intent.putExtra("info", info);
        LocalBroadcastManager.getInstance(Utils.getContext()).sendBroadcast(intent);
    }
}

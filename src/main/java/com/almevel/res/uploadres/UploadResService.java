/*
 * A started service with no binding, which hands one batch of uploads to the UploadManager
 * singleton. Each start reads "chapterId" and the "datas" list from the intent and passes them
 * straight to upload().
 */
package com.almevel.res.uploadres;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.almevel.base.bean.UploadResInfo;
import com.almevel.base.db.DBAppBeenManager;

import java.util.ArrayList;
import java.util.List;

import com.almevel.res.uploadres.UploadManager;

/**
 * 上传后台服务
 */

public class UploadResService extends Service {

    private Context context;
    private List<UploadResInfo> uploadResInfos = new ArrayList<>();
    private String chapterId = "";


    private void loadUploadResList() {
        uploadResInfos = DBAppBeenManager.getInstance().queryAllUploadResInfoList();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    //执行service
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        chapterId = intent.getStringExtra("chapterId");
        uploadResInfos = (List<UploadResInfo>) intent.getSerializableExtra("datas");
        UploadManager.getInstance().upload(uploadResInfos, chapterId);
        // With START_NOT_STICKY, a killed process does not bring the service back until it is
        // started again. onStartCommand therefore never runs with a null intent from a restart.
        return START_NOT_STICKY;
    }


}

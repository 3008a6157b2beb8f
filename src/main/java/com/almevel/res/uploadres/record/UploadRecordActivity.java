/*
 * Shows the upload records that are not yet finished, loaded from the database, and keeps them
 * current from local broadcasts. onCreate binds the list and calls init, which fills the shared
 * records list through getData and wraps it in the adapter. It then registers the receiver for the
 * "change" action, and onDestroy unregisters it. Each broadcast carries an UploadResInfo that
 * updateUploadState merges into the matching record by id. Long-pressing a record that is not
 * uploading offers to delete it from the list and the database.
 */
package com.almevel.res.uploadres.record;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.almevel.base.base.view.BaseActivity;
import com.almevel.base.bean.UploadResInfo;
import com.almevel.base.db.DBAppBeenManager;
import com.almevel.base.util.ServiceUtil;
import com.almevel.base.view.TabToast;
import com.almevel.res.R;

import java.util.ArrayList;
import java.util.List;

import com.almevel.comm.dialog.ItemActionDialog;
import com.almevel.res.adapter.UploadRecordAdapter;
import com.almevel.res.uploadres.UploadManager;

public class UploadRecordActivity extends BaseActivity {
    private UploadRecordAdapter adapter;
    /**
     * The adapter, the receiver path and the delete dialog all share this one instance. getData
     * clears and refills it in place, so the adapter keeps pointing at the same list.
     */
    private final List<UploadResInfo> records = new ArrayList<>();
    public ListView upload_record_list;
    public RelativeLayout empty;

    /**
     * Only registered for the "change" action. The extra "info" is expected to hold an
     * UploadResInfo, which is passed on without checks.
     */
    public BroadcastReceiver uploadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getAction();

            UploadResInfo uploadInfo = (UploadResInfo) intent.getSerializableExtra("info");
            updateUploadState(uploadInfo);
        }
    };

    /**
     * The position indexes records directly, so it must match the adapter's order. A record in
     * STATE_UPLOADING gets no dialog.
     */
    private boolean onRecordLongClick(AdapterView<?> parent, View view, final int postion, long id) {
        final UploadResInfo info = records.get(postion);
        if (info.getState() == UploadManager.STATE_UPLOADING) {
            return false;
        }
        ItemActionDialog dialog = new ItemActionDialog(this, "从列表中删除该资源") {
            @Override
            public void onConfirm(int which) {
                // The record is removed from memory and from the database alike, so a later
                // getData reload will not bring it back.
                records.remove(info);
                DBAppBeenManager.getInstance().deleteUploadResInfo(info);
                // Removing the last record closes the screen instead of leaving the empty view
                // showing.
                if (records.size() == 0) {
                    finish();
                    Toast.makeText(UploadRecordActivity.this, "没有上传的资源", Toast.LENGTH_SHORT).show();
                } else {
                    adapter.notifyDataSetChanged();
                    Toast.makeText(UploadRecordActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                }

            }
        };
        dialog.show();
        return false;
    }

    /**
     * Copies state and progress into the first record whose id matches. When the new state is
     * STATE_DONE, that record is removed. For example, with three records where the second reaches
     * done, two remain and the adapter refreshes; if the removed record was the last one, a toast
     * is shown and the activity finishes. An unknown id changes nothing but still triggers the
     * refresh.
     */
    private void updateUploadState(UploadResInfo uploadInfo) {
        new Thread() {
            private void refreshList() {
                if (records.size() == 0) {
                    TabToast.showTopToast(UploadRecordActivity.this, "已全部上传成功");
                    finish();
                } else {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void run() {
                super.run();
                for (int i = 0; i < records.size(); i++) {
                    if (records.get(i).getId() == uploadInfo.getId()) {
                        records.get(i).setState(uploadInfo.getState());
                        records.get(i).setProgress(uploadInfo.getProgress());
                        if (records.get(i).getState() == UploadManager.STATE_DONE) {
                            records.remove(records.get(i));
                        }
                        // Stopping right after the match means the loop never continues over
                        // indexes that shifted because of the removal.
                        break;
                    }
                }
                //更新ui显示
                UploadRecordActivity.this.runOnUiThread(() -> refreshList());
            }
        }.run();
    }
    /**
     * Loads every stored record except those in STATE_DONE. If the upload service, named by its
     * class string, is not running, each kept record's state is set to 2 in memory only; nothing
     * is written back here.
     */
    private void getData() {
        if (records != null) {
            records.clear();
        }
        // 获取正在上传服务是否存在
        boolean uploadResServiceIsExist = ServiceUtil.isServiceRunning("com.almevel.res.uploadres.UploadResService",  this);
        //获取所有上传资源数据
        List<UploadResInfo> list = DBAppBeenManager.getInstance().queryAllUploadResInfoList();
        for (UploadResInfo info : list) {
            if (info.getState() == UploadManager.STATE_DONE) {
                continue;
            }
            if (!uploadResServiceIsExist) {
                info.setState(2);
            }
            records.add(info);
        }
    }

    private void init() {
        showBack();
        setTitle("正在上传");
        // The empty view is inflated without a parent and then added to the list's parent below,
        // because setEmptyView only toggles the visibility of a view that is already in the
        // layout.
        empty = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null);
        // The data is loaded before the adapter exists, so the first layout already shows it
        // without a notify call.
        getData();

        adapter = new UploadRecordAdapter(this, records);
        upload_record_list.setAdapter(adapter);
        ((ViewGroup) upload_record_list.getParent()).addView(empty);
        upload_record_list.setEmptyView(empty);

        upload_record_list.setOnItemLongClickListener((parent, view, position, id) -> onRecordLongClick(parent, view, position, id));
    }

    public static  void start(Context context) {
        context.startActivity(new Intent( context, UploadRecordActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.res_activity_upload_record);
        upload_record_list =  findViewById(R.id.upload_record_list);
        init();
        // The receiver is registered after init, so adapter is set before any broadcast can reach
        // updateUploadState.
        IntentFilter dynamic_filter = new IntentFilter();
        dynamic_filter.addAction("change");
        //注册广播
        LocalBroadcastManager.getInstance(this).registerReceiver(uploadReceiver, dynamic_filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(uploadReceiver);
    }
}

/*
 * Bottom-sheet style dialog hosting a RecordControlView. The view's use and close events are
 * relayed to an outer listener, and the back key is held while recording.
 */
package com.almevel.comm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.almevel.base.view.RecordControlView;

/**
 * 录音对话框：底部弹出录音面板（RecordControlView）。点“关闭”不使用录音并关闭；
 * 录音中按返回键先询问是否停止。
 */
public class RecordDialog extends Dialog {

    /** 录音面板。 */
    public final RecordControlView recordView;
    /**
     * Read at event time, so it can be set any time after construction. When it is null, events
     * are just dropped.
     */
    private RecordControlView.OnUseListener outerListener;

    public RecordDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        recordView = new RecordControlView(context);
        setContentView(recordView);
        setCanceledOnTouchOutside(false);
        recordView.setOnUseListener(new RecordControlView.OnUseListener() {
            @Override
            public void onUse(String filePath, String fileName) {
                // Using a recording doesn't close the dialog here. Closing is left to the outer
                // listener or the user.
                if (outerListener != null) {
                    outerListener.onUse(filePath, fileName);
                }
            }

            @Override
            public void onCloseNoUse() {
                // Dismisses before notifying, so the listener sees the dialog already closed.
                dismiss();
                if (outerListener != null) {
                    outerListener.onCloseNoUse();
                }
            }
        });
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setOnUseListener(RecordControlView.OnUseListener listener) {
        this.outerListener = listener;
    }

    @Override
    public void onBackPressed() {
        // When recordView reports it is recording and is asking, the back press is swallowed and
        // the dialog stays open.
        if (recordView.isRecordingAndAsk()) {
            return;
        }
        super.onBackPressed();
    }
}

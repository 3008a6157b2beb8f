/*
 * Builds the AlertDialog anew on every show(), so the remark set beforehand is read at that
 * moment. A remark changed after show() does not reach the dialog that is already open.
 */
package com.almevel.question.view;

import android.content.Context;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

/**
 * Edits the remark of a wrong question: setRemark(text) fills in the current remark,
 * setOnRemarkListener(listener) gets the text when it is confirmed.
 */
public class RemarkDialog {

    public interface OnRemarkListener {
        void onRemark(String content);
    }

    private final Context context;
    private String remark;
    private OnRemarkListener listener;

    public RemarkDialog(Context context) {
        this.context = context;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setOnRemarkListener(OnRemarkListener listener) {
        this.listener = listener;
    }

    public void show() {
        EditText editText = new EditText(context);
        editText.setHint("请输入备注");
        editText.setMinLines(3);
        editText.setText(remark);
        new AlertDialog.Builder(context)
                .setTitle("编辑备注")
                .setView(editText)
                .setPositiveButton("确定", (dialog, which) -> {
                    // The listener field is read when 确定 is tapped, so a listener set after show()
                    // still receives the text. With no listener set, the input is dropped.
                    if (listener != null) {
                        // Surrounding whitespace is trimmed, so an input of only spaces arrives as
                        // an empty string.
                        listener.onRemark(editText.getText().toString().trim());
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}

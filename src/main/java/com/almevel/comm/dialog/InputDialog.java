/*
 * Single-line text or password prompt built around an AlertDialog. On "确定" the trimmed text goes
 * to onInput, then to onConfirm.
 */
package com.almevel.comm.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

/**
 * 输入一行文字：type 1 普通文字，2 密码。确定时回调输入（去掉首尾空白）；空输入除非 setAllowEmpty(true)
 * 否则提示后不回调。回调有两个名字，覆写其中一个即可。
 */
public class InputDialog {

    private final Context context;
    private final String title;
    private final String hint;
    private final int type;
    /**
     * 0 or less means no length filter.
     */
    private int maxLength;
    /**
     * Read when "确定" is clicked, so it can still be changed after show(). maxLength, by contrast,
     * only counts if set before show().
     */
    private boolean allowEmpty;

    public InputDialog(Context context, String title, String hint, int type) {
        this.context = context;
        this.title = title;
        this.hint = hint;
        this.type = type;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setAllowEmpty(boolean allowEmpty) {
        this.allowEmpty = allowEmpty;
    }

    public void show() {
        EditText editText = new EditText(context);
        editText.setHint(hint);
        editText.setSingleLine(true);
        // Any type other than 2 keeps the EditText's default input type.
        if (type == 2) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        if (maxLength > 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(editText)
                .setPositiveButton("确定", (d, w) -> {
                    String text = editText.getText().toString().trim();
                    // Whitespace-only input counts as empty after the trim. The toast shows and no
                    // callback fires, but the builder's button still closes the dialog.
                    if (TextUtils.isEmpty(text) && !allowEmpty) {
                        Toast.makeText(context, "内容不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    onInput(text);
                    onConfirm(text);
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public void onInput(String text) {
    }

    public void onConfirm(String text) {
    }
}

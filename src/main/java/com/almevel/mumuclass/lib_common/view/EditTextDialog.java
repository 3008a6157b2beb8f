package com.almevel.mumuclass.lib_common.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

/**
 * A dialog asking for one line of text: type 1 plain text, 2 a password (hidden). OK hands the
 * text to result; cancel closes it.
 */
public abstract class EditTextDialog {

    public static final int TYPE_TEXT = 1;
    public static final int TYPE_PASSWORD = 2;

    public final EditText editText;
    private final AlertDialog dialog;

    public EditTextDialog(Context context, String title, String hint, int type) {
        editText = new EditText(context);
        editText.setHint(hint);
        editText.setSingleLine(true);
        editText.setInputType(type == TYPE_PASSWORD
                ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_CLASS_TEXT);
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(editText)
                .setPositiveButton("确定", (d, which) -> result(editText.getText().toString().trim()))
                .setNegativeButton("取消", null)
                .create();
    }

    public abstract void result(String result);

    /** At most max characters can be typed. */
    public void setMaxLenght(int max) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
    }

    public void show() {
        dialog.show();
    }
}

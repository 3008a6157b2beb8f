/*
 * Single-choice gender picker: any gender other than "2", null included, preselects the first
 * item, "男".
 */
package com.almevel.comm.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * 选择性别。gender "1" 男、"2" 女为预选项；选中后回调 isMan。
 */
public abstract class GenderDialog {

    private final Context context;
    private final String gender;

    public GenderDialog(Context context, String gender) {
        this.context = context;
        this.gender = gender;
    }

    public abstract void onGenderSelected(boolean isMan);

    public void show() {
        new AlertDialog.Builder(context)
                .setTitle("性别")
                .setSingleChoiceItems(new String[]{"男", "女"}, "2".equals(gender) ? 1 : 0, (d, which) -> {
                    // Choosing an item closes the dialog at once. Index 0 maps to isMan true. "取消"
                    // gives no callback.
                    d.dismiss();
                    onGenderSelected(which == 0);
                })
                .setNegativeButton("取消", null)
                .show();
    }
}

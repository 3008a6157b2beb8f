package com.almevel.mumuclass.lib_common.view;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * A menu of text items (e.g. "删除"); tapping one closes the menu and hands its index to textClick.
 */
public abstract class PublicMenuDialog {

    private final AlertDialog dialog;

    public PublicMenuDialog(Context context, String... items) {
        dialog = new AlertDialog.Builder(context)
                .setItems(items, (d, which) -> textClick(which))
                .create();
    }

    public abstract void textClick(int index);

    public void show() {
        dialog.show();
    }
}

/*
 * Long-press action menu. The dialog is built once in the constructor, so show and dismiss can be
 * repeated. A tap calls onAction, onConfirm and onItemSelected in that order.
 */
package com.almevel.comm.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * 长按列表项时弹出的操作菜单：一项或几项操作加“取消”。选中第 which 项时回调
 * （几个回调名字含义相同，覆写其中一个即可）。
 */
public class ItemActionDialog {

    private final AlertDialog dialog;

    public ItemActionDialog(Context context, String... actions) {
        dialog = new AlertDialog.Builder(context)
                .setItems(actions, (d, which) -> {
                    onAction(which);
                    onConfirm(which);
                    onItemSelected(which);
                })
                .setNegativeButton("取消", null)
                .create();
    }

    public void show() {
        dialog.show();
    }

    public void showDialog() {
        show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void onAction(int which) {
    }

    public void onConfirm(int which) {
    }

    public void onItemSelected(int which) {
    }
}

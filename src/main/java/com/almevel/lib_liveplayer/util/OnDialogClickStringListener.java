package com.almevel.lib_liveplayer.util;

import android.app.Dialog;

/**
 * The two buttons of a tip dialog: closing it, or confirming with the dialog and the text it
 * holds (null where it holds none).
 */
public interface OnDialogClickStringListener {
    void onClose();

    void onConfirm(Dialog dialog, String content);
}

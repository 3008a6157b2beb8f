// Stand-in for the jzxiang TimePickerDialog library (com.jzxiang.pickerview), which is not served here.
package com.jzxiang.pickerview;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * A dialog fragment for picking a time: a subclass builds the content (initView), says which time
 * it shows (getCurrentMillSeconds) and takes the choice (sureClicked).
 */
public abstract class TimePickerDialog extends DialogFragment {
    public abstract long getCurrentMillSeconds();

    public abstract View initView();

    public abstract void sureClicked();

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity());
        dialog.setContentView(initView());
        return dialog;
    }
}

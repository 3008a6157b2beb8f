package com.almevel.main.msg.detail;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.almevel.main.databinding.MainDialogMsgmenuBinding;

/**
 * The menu a long press on a message opens: delete, and (when asked for) put on top. Delete calls
 * onConfirm; each choice also reports its position to onSelect (0 delete, 1 on top).
 */
public abstract class MsgConfirmDialog extends Dialog {

    private final boolean deleteOnly;

    public MsgConfirmDialog(Context context, boolean deleteOnly) {
        super(context);
        this.deleteOnly = deleteOnly;
    }

    public abstract void onConfirm();

    public abstract void onSelect(int select);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainDialogMsgmenuBinding binding = MainDialogMsgmenuBinding.inflateView(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.makeTop.setVisibility(deleteOnly ? View.GONE : View.VISIBLE);
        binding.delete.setOnClickListener(v -> {
            onSelect(0);
            onConfirm();
            dismiss();
        });
        binding.makeTop.setOnClickListener(v -> {
            onSelect(1);
            dismiss();
        });
    }
}

/*
 * Builds the dialog from the preview layout and fills the field with a default name. A non-blank,
 * trimmed name is passed to the listener after the dialog is dismissed; the close and cancel
 * buttons only dismiss it.
 */
package com.almevel.wrong.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.util.SaveDate;
import com.almevel.comm.util.DateFormats;
import com.almevel.comm.util.ToastUtil;
import com.almevel.wrong.R;
import com.almevel.wrong.databinding.WrongDialogDownloadPreviewBinding;

/**
 * Asks the name of the wrong questions' PDF before it is built. It offers "<subject>错题<date>",
 * numbered from (2) on when the same user downloaded that subject's questions today (the count
 * the preview keeps in SaveDate as "wrongdate" and "wrongcount").
 */
public class DownloadNameDialog extends Dialog {

    public interface OnConfirmListener {
        void onConfirm(String name);
    }

    private final String subjectName;
    private final String subjectId;
    private OnConfirmListener listener;

    public DownloadNameDialog(Activity activity, String subjectName, String subjectId) {
        super(activity, R.style.MyDialogStyle);
        this.subjectName = subjectName;
        this.subjectId = subjectId;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WrongDialogDownloadPreviewBinding binding = WrongDialogDownloadPreviewBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        // The shared preview layout gets this dialog's own heading.
        binding.questionTitleTv.setText("下载名称");
        binding.titleEt.setText(defaultName());
        binding.closeImg.setOnClickListener(v -> dismiss());
        binding.cancelBtn.setOnClickListener(v -> dismiss());
        binding.sureBtn.setOnClickListener(v -> {
            // The text is trimmed, so input made only of spaces counts as empty. It is refused
            // with a toast and the dialog stays open.
            String name = binding.titleEt.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtil.show("请输入名称", getContext());
                return;
            }
            // The dialog is dismissed before the callback runs, so whatever the listener opens
            // appears with this dialog already gone.
            dismiss();
            if (listener != null) {
                listener.onConfirm(name);
            }
        });
    }

    /**
     * The name is built as subject + "错题" + today's string; a null subject gives a name that
     * starts with "错题". The "(n)" suffix is added only when the stored key matches today's key.
     */
    private String defaultName() {
        String today = DateFormats.todayString();
        String name = (subjectName == null ? "" : subjectName) + "错题" + today;
        // Date, user id and subject id are joined with no separator. A match with "wrongdate"
        // therefore means the same day, user and subject.
        String key = today + GlobalVariable.getInstance().getUser().getUid() + subjectId;
        if (key.equals(SaveDate.getInstance().getParam("wrongdate", ""))) {
            // This dialog only reads "wrongcount" and never advances it. An absent count falls
            // back to 2, so the first repeat shows "(2)".
            name += "(" + SaveDate.getInstance().getParam("wrongcount", 2) + ")";
        }
        return name;
    }
}

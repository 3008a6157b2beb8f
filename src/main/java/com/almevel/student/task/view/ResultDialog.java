package com.almevel.student.task.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.almevel.base.bean.StudentTaskDetailBean;
import com.almevel.base.bean.StudentTaskUploadResultBean;
import com.almevel.student.task.databinding.TaskDialogStudentSelfStudyDoneBinding;

/**
 * The result of a self-study (pass-through) task: passed or not, and what passing asks for as the
 * task's detail states it (passType "001" handing the task in, else its passInfo). The button
 * ends the task screen (onResultAction with 1 when passed, else 0); the close image only closes
 * the dialog.
 */
public class ResultDialog extends Dialog {

    public interface ResultDialogListener {
        void onResultAction(int eventId);

        void close();
    }

    private ResultDialogListener listener;

    public ResultDialog(Activity activity, StudentTaskUploadResultBean result, StudentTaskDetailBean detail) {
        super(activity);
        TaskDialogStudentSelfStudyDoneBinding binding = TaskDialogStudentSelfStudyDoneBinding.inflate(activity.getLayoutInflater());
        setContentView(binding.getRoot());
        boolean passed = result != null && "001".equals(result.getIsPass());
        binding.exrTv.setText(passed ? "恭喜你，通关了！" : "还没有通关，再接再厉");
        binding.selfExrConditionTopTv.setText("通关条件");
        binding.selfExrConditionBottomTv.setText("001".equals(detail.getPassType()) ? "提交即可通关" : detail.getPassInfo());
        binding.selfStudyBottomBtn.setText("确定");
        binding.selfStudyBottomBtn.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onResultAction(passed ? 1 : 0);
            }
        });
        binding.selfResCloseImg.setOnClickListener(this::onClose);
    }

    private void onClose(View v) {
        dismiss();
        if (listener != null) {
            listener.close();
        }
    }

    public void setResultListener(ResultDialogListener listener) {
        this.listener = listener;
    }
}

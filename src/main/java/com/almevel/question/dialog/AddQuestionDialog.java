/*
 * Shows a dialog that asks for a name, then passes the trimmed text to the confirm listener. An
 * empty entry keeps the dialog open with a hint.
 */
package com.almevel.question.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.almevel.question.R;

/** Asks for the name of a new big question (section); the listener gets the name typed. */
public class AddQuestionDialog extends Dialog {

    public interface OnConfirmListener {
        void onConfirm(String name);
    }

    private CharSequence title;
    private OnConfirmListener listener;

    public AddQuestionDialog(Context context) {
        super(context, R.style.MyDialogStyleTop);
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        TextView titleText = findViewById(R.id.dialog_quesiton_group_title_tv);
        if (titleText != null) {
            titleText.setText(title);
        }
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_dialog_edit_name);
        ((TextView) findViewById(R.id.dialog_quesiton_group_title_tv)).setText(title);
        EditText nameText = findViewById(R.id.edit_name_tv);
        findViewById(R.id.dialog_quesiton_group_close_img).setOnClickListener(v -> dismiss());
        // Input is trimmed first, so an entry of only spaces counts as empty and keeps the dialog
        // open. Otherwise the listener, if any, gets the name and then the dialog closes.
        findViewById(R.id.dialog_edit_sure_btn).setOnClickListener(v -> {
            String name = nameText.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                Toast.makeText(getContext(), "请输入大题名称", Toast.LENGTH_SHORT).show();
                return;
            }
            if (listener != null) {
                listener.onConfirm(name);
            }
            dismiss();
        });
    }
}

/*
 * Lets a teacher report errors on one question: three checkboxes mark the kinds of error and a
 * text field, capped at 200 characters, holds a note. The submit button is enabled only while at
 * least one box is checked. The click handler repeats that check before passing "1"/"0" flags and
 * the trimmed note to CorrectionViewModel. When the view model's returnData emits, the question is
 * dropped from ActivityManager and from the basket, a refresh flag is set, and the activity
 * finishes with RESULT_OK.
 */
package com.almevel.question.group.exercises.correction;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.util.ExercisesGroupingUtils;
import com.almevel.question.R;
import com.almevel.question.databinding.QuestionActivityErrorCorrectionBinding;

import com.almevel.question.util.ActivityManager;

public class TeaErrorCorrectionActivity extends BaseMvvmActivity<QuestionActivityErrorCorrectionBinding, CorrectionViewModel>
        implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    private String questionId;
    public final static int ERROR_CODE = 513;
    public Handler handler;

    /**
     * Format string that receives the current note length as text for the counter.
     */
    private String questionTextFormat;
    /**
     * Upper bound for the note, matching the 200 in the toast.
     */
    private final int maxLength = 200;

    /**
     * Only the question id is passed; onCreate reads it back under the same "questionId" key.
     */
    public static void start(Context context, String questionId) {
        Intent intent = new Intent(context, TeaErrorCorrectionActivity.class);
        intent.putExtra("questionId", questionId);
        context.startActivity(intent);
    }

    @Override
    public CorrectionViewModel getViewModel() {
        // Scoped to this activity, so repeated calls return the same CorrectionViewModel instance.
        return new ViewModelProvider(this).get(CorrectionViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.question_activity_error_correction;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("纠错");
        showBack();
        questionId = getIntent().getStringExtra("questionId");
        initView();
        // Sets the initial enabled state from the checkboxes, so the button starts disabled when
        // none is checked.
        setBtnEnvable();
        observeSubmitResult();
    }

    private void observeSubmitResult() {
        viewModel.returnData.observe(this, this::onSubmitSuccess);
    }

    private void onSubmitSuccess(String s) {
        Toast.makeText(TeaErrorCorrectionActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
        // Drops the question by id from ActivityManager and from the basket, and sets the refresh
        // flag; setResult precedes finish so that RESULT_OK is delivered.
        ActivityManager.getInstance().remove(questionId);
        ActivityManager.getInstance().setRefresh(true);
        ExercisesGroupingUtils.getInstence().removeFromBasket(questionId);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        setBtnEnvable();
    }

    public void setBtnEnvable() {
        // Called once at start and then by onCheckedChanged whenever any of the three boxes
        // changes.
        dataBinding.submitButton.setEnabled(dataBinding.errorTigan.isChecked() || dataBinding.errorJiexi.isChecked() || dataBinding.errorDaan.isChecked());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.error_correction_submit_bt) {
            // Repeats the button's enable rule as a guard, so a click with no box checked only
            // shows a toast.
            if (!dataBinding.errorTigan.isChecked() && !dataBinding.errorJiexi.isChecked() && !dataBinding.errorDaan.isChecked()) {
                Toast.makeText(this, "请至少选择一个错误类型", Toast.LENGTH_SHORT).show();
                return;
            }
            submitCorrection();
        }
    }

    private void submitCorrection() {
        // Argument order maps errorTigan to picture, errorJiexi to content, errorDaan to
        // difficulty, each as "1" or "0".
        viewModel.submitCorrection(questionId,
                dataBinding.errorTigan.isChecked() ? "1" : "0",
                dataBinding.errorJiexi.isChecked() ? "1" : "0",
                dataBinding.errorDaan.isChecked() ? "1" : "0",
                dataBinding.inputEditText.getText().toString().trim()
        );
    }

    private void initView() {
        dataBinding.submitButton.setOnClickListener(this);
        dataBinding.errorDaan.setOnCheckedChangeListener(this);
        dataBinding.errorJiexi.setOnCheckedChangeListener(this);
        dataBinding.errorTigan.setOnCheckedChangeListener(this);

        questionTextFormat = getResources().getString(R.string.error_correction_text_number);
        dataBinding.inputEditText.addTextChangedListener(new TextWatcher() {
            private CharSequence lastText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                lastText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter is updated before the length check, so one over-limit keystroke
                // briefly shows 201 until the rerun triggered by setText writes 200.
                dataBinding.errorContentNumber.setText(String.format(questionTextFormat, s.length() + ""));
                int selectionStart = dataBinding.inputEditText.getSelectionStart();
                int selectionEnd = dataBinding.inputEditText.getSelectionEnd();
                // Example: typing a 201st character at the end puts the cursor at 201, so
                // delete(200, 201) removes it. setText then reruns this watcher with length 200,
                // which passes, and the cursor is moved to the end.
                if (lastText.length() > maxLength) {
                    Toast.makeText(TeaErrorCorrectionActivity.this, "最多输入200字", Toast.LENGTH_SHORT).show();
                    s.delete(selectionStart - 1, selectionEnd);
                    dataBinding.inputEditText.setText(s);
                    dataBinding.inputEditText.setSelection(s.length());

                }
            }
        });

    }

}

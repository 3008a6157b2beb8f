/*
 * Reset-password screen: it takes the CheckBind from the previous step, shows its account number
 * and lets the user enter the new password twice. The submit button is enabled only while both
 * fields hold text. A tap checks the entries locally, then asks the view model to reset. When the
 * view model returns the password, it is stored on the CheckBind and passed to the success page,
 * and this screen closes.
 */
package com.almevel.mine.password.forgot;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.CheckBind;
import com.almevel.mine.R;
import com.almevel.mine.databinding.MineActivityForgotPwdchangeBinding;

// 密码重置页面
public class ForgotPwdChangeActivity extends BaseMvvmActivity<MineActivityForgotPwdchangeBinding, ForgotPwdChangeViewModel>
        implements TextWatcher, View.OnClickListener {

    public CheckBind checkBind;

    /**
     * Sends the trimmed first entry; onClick has already checked that it equals the second.
     */
    private void submitNewPassword() {
        viewModel.resetPassword(checkBind.getUserNo(), dataBinding.pwdEdit.getText().toString().trim());
    }

    /**
     * The password comes from the view model's result; finishing here keeps the back button from
     * returning to the form.
     */
    private void onPasswordReset(String password) {
        checkBind.setPwd(password);
        Intent intent = new Intent(this, ForgotPWDSuccessActivity.class);
        intent.putExtra("data", checkBind);
        startActivity(intent);
        finish();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // One watcher serves both fields, so any edit re-evaluates both; clearing either one
        // disables submit.
        dataBinding.submitButton.setEnabled(!TextUtils.isEmpty(dataBinding.pwdEdit.getText()) && !TextUtils.isEmpty(dataBinding.pwd2Edit.getText()));
    }

    @Override
    public ForgotPwdChangeViewModel getViewModel() {
        return new ViewModelProvider(this).get(ForgotPwdChangeViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_forgot_pwdchange;
    }

    @Override
    public void onClick(View view) {
        // Both entries are trimmed before comparison, so surrounding spaces are ignored; "abc"
        // typed twice then fails the 6 to 18 length check.
        String pwd = dataBinding.pwdEdit.getText().toString().trim();
        String pwd2 = dataBinding.pwd2Edit.getText().toString().trim();

        if (!pwd.equals(pwd2)) {
            Toast.makeText(this, "两次输入密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }
        if (pwd.length() < 6 || pwd.length() > 18) {
            Toast.makeText(this, "密码长度为6-18位", Toast.LENGTH_SHORT).show();
            return;
        }
        submitNewPassword();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("重置密码");
        showBack(true);
        // Requires a CheckBind under "data"; its user number is used both for display and for the
        // reset call.
        checkBind = (CheckBind) getIntent().getSerializableExtra("data");

        dataBinding.submitButton.setEnabled(false);
        dataBinding.pwdEdit.addTextChangedListener(this);
        dataBinding.pwd2Edit.addTextChangedListener(this);
        dataBinding.useridText.setText(checkBind.getUserNo());
        dataBinding.submitButton.setOnClickListener(this);

        viewModel.returnData.observe(this, this::onPasswordReset);
    }
}

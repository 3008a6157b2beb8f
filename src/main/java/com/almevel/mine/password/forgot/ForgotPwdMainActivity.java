/*
 * Entry screen of password recovery, reachable through the /mine/forgotPwd route. The user types
 * an account number, and the button, enabled only while the field is non-empty, sends the trimmed
 * number to getCode. The CheckBind delivered by the view model opens the method chooser, and this
 * screen then closes.
 */
package com.almevel.mine.password.forgot;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.CheckBind;
import com.almevel.mine.R;
import com.almevel.mine.databinding.MineActivityForgotPwdmainBinding;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/mine/forgotPwd")
public class ForgotPwdMainActivity extends BaseMvvmActivity<MineActivityForgotPwdmainBinding,
        ForgotPasswordViewModel> {

    private void onNextClick(View view) {
        String userNo = dataBinding.nameEdit.getText().toString().trim();
        viewModel.getCode(userNo);
    }

    private void openChooser(CheckBind checkBind) {
        // A null result is ignored, leaving the user on this screen to try again.
        if (checkBind == null) {
            return;
        }
        Intent intent = new Intent(this, ForgotPwdChooseActivity.class);
        intent.putExtra("data", checkBind);
        startActivity(intent);
        finish();
    }

    private void observeResult() {
        // Observed once in onCreate; each CheckBind delivered opens the chooser.
        viewModel.returnData.observe(this, this::openChooser);
    }

    private void initView() {

        dataBinding.submitButton.setEnabled(false);
        dataBinding.nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Disabled until the field holds at least one character. Spaces count here, and
                // onNextClick trims them before sending.
                dataBinding.submitButton.setEnabled(!TextUtils.isEmpty(s));
            }
        });

        dataBinding.submitButton.setOnClickListener(this::onNextClick);

    }

    @Override
    public ForgotPasswordViewModel getViewModel() {
        return new ViewModelProvider(this).get(ForgotPasswordViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_forgot_pwdmain;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("找回密码");
        showBack();
        initView();
        observeResult();
    }
}

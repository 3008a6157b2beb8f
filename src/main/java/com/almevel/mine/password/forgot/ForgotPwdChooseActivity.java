/*
 * Lets the user pick how to prove identity during password recovery. It reads the CheckBind passed
 * under "data" and shows the phone option with the masked number when a mobile is bound, and the
 * question option when a security question is bound. It shows a no-way option when neither is
 * bound. The chosen route starts the verification screen with the same CheckBind and a type, then
 * closes this screen.
 */
package com.almevel.mine.password.forgot;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.CheckBind;
import com.almevel.mine.R;
import com.almevel.mine.databinding.MineActivityForgotPwdmodeChooseBinding;

// 密码方式过度页面
public class ForgotPwdChooseActivity extends
        BaseMvvmActivity<MineActivityForgotPwdmodeChooseBinding, ForgotPasswordViewModel> implements View.OnClickListener {
    private CheckBind checkBind;

    private void initView() {
        // Both options can be visible at once; each layout is shown only when its own flag is set.
        if (checkBind.isHasBandMobile()) {
            dataBinding.phoneLayout.setVisibility(View.VISIBLE);
            dataBinding.phoneText.setText(checkBind.getShowMobile());
        }
        if (checkBind.isHasBandQuestion()) {
            dataBinding.questionLayout.setVisibility(View.VISIBLE);
            dataBinding.questionText.setText(checkBind.getQuestion());
        }

        if (!checkBind.isHasBandMobile() && !checkBind.isHasBandQuestion()) {
            dataBinding.nowayLayout.setVisibility(View.VISIBLE);
        }

        dataBinding.submitNowayButton.setOnClickListener(this);
        dataBinding.submitPhoneButton.setOnClickListener(this);
        dataBinding.submitQuestionButton.setOnClickListener(this);


    }

    @Override
    public ForgotPasswordViewModel getViewModel() {
        return new ViewModelProvider(this).get(ForgotPasswordViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_forgot_pwdmode_choose;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The phone branch passes type 0 and the question branch type 1, alongside the same
        // CheckBind. Each branch finishes this screen so the back button does not return to it.
        if (id == R.id.submit_phone) {
            Intent intent = new Intent(this, ForgotPwdVerificationActivity.class);
            intent.putExtra("data", checkBind);
            intent.putExtra("type", 0);
            startActivity(intent);
            finish();
        } else if (id == R.id.submit_question) {
            Intent intent = new Intent(this, ForgotPwdVerificationActivity.class);
            intent.putExtra("data", checkBind);
            intent.putExtra("type", 1);
            startActivity(intent);
            finish();
        } else if (id == R.id.submit_nowey) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("找回密码");
        showBack();
        checkBind = (CheckBind) getIntent().getSerializableExtra("data");
        initView();
    }
}

/*
 * Runs the account-verification step of password recovery, by a code for the bound mobile or by
 * the security-question answer, as chosen by the "type" extra. onCreate reads the CheckBind and
 * type from the intent, shows the matching layout, and attaches one TextWatcher to both inputs and
 * one click listener to both buttons. Requests go through ForgotPasswordViewModel, and results
 * come back as LiveDatabus events. GET_CODE starts the 60-second resend countdown, while
 * VALIDATE_CODE and VALIDATE_ANSWER both pass the CheckBind to ForgotPwdChangeActivity and close
 * this screen.
 */
package com.almevel.mine.password.forgot;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.CheckBind;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.mine.R;
import com.almevel.mine.databinding.MineActivityForgotPwdVerificationBinding;

import java.util.Locale;

public class ForgotPwdVerificationActivity extends BaseMvvmActivity<MineActivityForgotPwdVerificationBinding,ForgotPasswordViewModel> implements TextWatcher, View.OnClickListener {

    /**
     * Read from the "data" extra; it supplies the mobile, user number and question for the
     * requests and is forwarded unchanged to the next screen.
     */
    private CheckBind checkBind;
    /**
     * Held so onDestroy can stop a running countdown.
     */
    private CountDownTimer countDownTimer;
    /**
     * Any value other than 0 takes the security-question branch in both initView and onClick.
     */
    private int type=0;//0手机验证,1安全问题

    @Override
    public ForgotPasswordViewModel getViewModel() {
        return new ViewModelProvider(this).get(ForgotPasswordViewModel.class);
    }

    @Override
    public void afterTextChanged(Editable editable) {

        // Both edit fields share this watcher, so the submit button follows whichever field was
        // edited last; only the visible field can be typed into.
        dataBinding.submitButton.setEnabled(!TextUtils.isEmpty(editable));
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_forgot_pwd_verification;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.code_btn) {
            viewModel.sendCode(checkBind.getMobile());
        } else if (id == R.id.submit_btn) {
            // Chooses the request by mode; both inputs are trimmed, so whitespace-only text passes
            // the enable check but is sent as an empty string.
            if (type==0){
                viewModel.validateCode(dataBinding.codeEdit.getText().toString().trim());

            }else{
                viewModel.validateAnswer(checkBind.getUserNo(),dataBinding.answerEdit.getText().toString().trim(),checkBind.getQuestion());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("账号验证");

        showBack();

        // The extras must be read before initView, because initView reads checkBind and type to
        // choose the layout.
        checkBind = (CheckBind) getIntent().getSerializableExtra("data");
        type=getIntent().getIntExtra("type",0);
        initView();

        // Each observer is bound to this activity's lifecycle, so events are only handled while
        // the screen is alive.
        subscribeGetCode();
        subscribeValidateAnswer();
        subscribeValidateCode();
    }

    private void subscribeGetCode(){
        LiveDatabus.getInstance().with(ForgotPasswordViewModel.GET_CODE).observe(this, o->{
            //启动定时器
            startCountDown();
        });
    }
    private void subscribeValidateAnswer(){
        LiveDatabus.getInstance().with(ForgotPasswordViewModel.VALIDATE_ANSWER).observe(this,o->{
            goToChangePassword();
        });
    }

    private void subscribeValidateCode(){
        LiveDatabus.getInstance().with(ForgotPasswordViewModel.VALIDATE_CODE).observe(this,o->{
            goToChangePassword();
        });
    }
    private void startCountDown() {
        // The code button stays disabled for the whole countdown, so no second request can be sent
        // until onFinish re-enables it.
        dataBinding.codeButton.setEnabled(false);
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates the seconds; for example, 42,700 ms left shows 42.
                dataBinding.codeButton.setText(String.format(Locale.getDefault(), "%d秒后再次获取", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                dataBinding.codeButton.setText("获取验证码");
                dataBinding.codeButton.setEnabled(true);
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from updating views after the activity is gone; the
        // timer is null if no code was ever requested.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
    private void goToChangePassword() {
        Intent intent = new Intent(this, ForgotPwdChangeActivity.class);
        intent.putExtra("data", checkBind);
        startActivity(intent);
        // Finishing means pressing back on the change-password screen does not return to this
        // verification step.
        finish();
    }
    private void initView(){
        if (type==0){
            dataBinding.phoneCodeLayout.setVisibility(View.VISIBLE);
            dataBinding.questionAnswerLayout.setVisibility(View.GONE);
            dataBinding.phoneText.setText(checkBind.getShowMobile());
        }else{
            dataBinding.phoneCodeLayout.setVisibility(View.GONE);
            dataBinding.questionAnswerLayout.setVisibility(View.VISIBLE);
            dataBinding.questionText.setText(checkBind.getQuestion());
        }
        // Submit starts disabled and is only enabled by afterTextChanged once the active field has
        // text.
        dataBinding.submitButton.setEnabled(false);
        dataBinding.answerEdit.addTextChangedListener(this);
        dataBinding.codeEdit.addTextChangedListener(this);

        dataBinding.codeButton.setOnClickListener(this);
        dataBinding.submitButton.setOnClickListener(this);
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}

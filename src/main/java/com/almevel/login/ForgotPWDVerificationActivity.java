/*
 * Third step of recovery: verifies the user either with an SMS code sent to the bound mobile or
 * with the answer to the bound security question. The "type" extra picks the mode. Only the
 * matching input layout is shown, and the one submit button routes to verifyCode or verifyAnswer
 * on the same type. Both paths, on code2000, open ForgotPWDChangeActivity with the unchanged
 * CheckBind and close this screen. Requests for a new code are throttled on the client by a
 * 60-second countdown that disables the code button.
 */
package com.almevel.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.almevel.mumuclass.lib_common.base.BaseViewActivity;
import com.almevel.base.bean.CheckBind;
import com.almevel.mumuclass.lib_common.entity.ResponseResult;
import com.almevel.mumuclass.lib_common.request.PostListenner;
import com.almevel.mumuclass.lib_common.utils.SortTreeMap;
import com.almevel.mumuclass.lib_common.utils.http.HttpClient;
import com.almevel.template.R;
import com.zhaojin.myviews.Loading;

import java.util.Map;

public class ForgotPWDVerificationActivity extends BaseViewActivity implements TextWatcher {
    /**
     * Read from the "type" extra in onCreate; it defaults to 0 when absent, so SMS is the fallback
     * mode.
     */
    private int verifyType = 0; // 0: 短信验证码, 1: 找回密码问题
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.code_edit)
    EditText codeEdit;
    @BindView(R.id.code_btn)
    Button codeBtn;
    @BindView(R.id.phone_code_layout)
    LinearLayout phoneCodeLayout;
    @BindView(R.id.question_tv)
    TextView questionTv;
    @BindView(R.id.answer_edit)
    EditText answerEdit;
    @BindView(R.id.question_answer_layout)
    LinearLayout questionAnswerLayout;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    CheckBind bindInfo;
    private CountDownTimer resendTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_pwd_verification);
        ButterKnife.bind(this);

        setTitle("账号验证");
        setBack(true);

        bindInfo = (CheckBind) getIntent().getSerializableExtra("data");
        verifyType = getIntent().getIntExtra("type", 0);

        submitBtn.setEnabled(false);

        // Both fields share the activity's watcher; since only one layout is visible, normally
        // only one field is edited.
        answerEdit.addTextChangedListener(this);
        codeEdit.addTextChangedListener(this);

        showVerifyMode();
    }

    private void showVerifyMode() {
        // Any value other than 0 selects the question mode, not only 1.
        if (verifyType == 0) {
            phoneCodeLayout.setVisibility(View.VISIBLE);
            questionAnswerLayout.setVisibility(View.GONE);
            phoneTv.setText(bindInfo.getShowMobile());
        } else {
            phoneCodeLayout.setVisibility(View.GONE);
            questionAnswerLayout.setVisibility(View.VISIBLE);
            questionTv.setText(bindInfo.getQuestion());
        }
    }

    @OnClick({R.id.code_btn, R.id.submit_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.code_btn:
                sendSmsCode();
                break;
            case R.id.submit_btn:
                if (verifyType == 0) {
                    verifyCode();
                } else {
                    verifyAnswer();
                }
                break;
        }
    }

    private void sendSmsCode() {

        Map<String, String> params = new SortTreeMap<>();
        // Sends the full mobile number; getShowMobile is used only for the label.
        params.put("mobile", bindInfo.getMobile());
        HttpClient.sendCode(this, params, new PostListenner(this, Loading.show(null, this, "正在加载...")) {


            @Override
            protected void code2000(ResponseResult result) {
                super.code2000(result);
                // The countdown starts only after code2000, so a failed send leaves the button
                // enabled for another try.
                startResendCountdown();
            }
        });
    }

    // 验证后的跳转
    private void verifyCode() {
        Map<String, String> params = new SortTreeMap<>();
        params.put("mobile", bindInfo.getMobile());
        // The code is trimmed before it is sent.
        params.put("code", codeEdit.getText().toString().trim());
        HttpClient.validateCode(this, params, new PostListenner(this, Loading.show(null, this, "正在加载...")) {


            @Override
            protected void code2000(ResponseResult result) {
                super.code2000(result);
                Intent intent = new Intent(ForgotPWDVerificationActivity.this, ForgotPWDChangeActivity.class);
                intent.putExtra("data", bindInfo);
                startActivity(intent);
                finish();
            }
        });

    }


    private void verifyAnswer() {
        Map<String, String> params = new SortTreeMap<>();
        params.put("userNo", bindInfo.getUserNo());
        params.put("question", bindInfo.getQuestion());
        // The answer is sent as typed, without trimming unlike the code, together with the
        // question text it answers.
        params.put("answer", answerEdit.getText().toString());
        HttpClient.validateAnswer(this, params, new PostListenner(this, Loading.show(null, this, "正在加载...")) {


            @Override
            protected void code2000(ResponseResult result) {
                super.code2000(result);
                Intent intent = new Intent(ForgotPWDVerificationActivity.this, ForgotPWDChangeActivity.class);
                intent.putExtra("data", bindInfo);
                startActivity(intent);
                finish();
            }
        });

    }

    private void startResendCountdown() {
        // Kept disabled for the whole countdown; onFinish enables it again.
        codeBtn.setEnabled(false);
        final long noReceiptCountDownTime = 60 * 1000;
        resendTimer = new CountDownTimer(noReceiptCountDownTime, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division of the remaining time: 59,600 ms shows "59秒后再次获取".
                codeBtn.setText(millisUntilFinished / 1000 + "秒后再次获取");
            }

            @SuppressWarnings("deprecation")
            @Override
            public void onFinish() {
                // Restores the button's original label from the sms_code string resource.
                codeBtn.setText(R.string.sms_code);
                codeBtn.setEnabled(true);

            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from updating codeBtn after the activity is gone.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the field that changed is checked. This works because the other mode's field sits
        // in a GONE layout and is not edited.
        if (TextUtils.isEmpty(s)) {
            submitBtn.setEnabled(false);
        } else {
            submitBtn.setEnabled(true);
        }
    }
}

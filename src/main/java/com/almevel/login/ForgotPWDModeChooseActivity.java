/*
 * Second step of recovery: shows which routes the CheckBind from the "data" extra offers and
 * forwards the chosen one to ForgotPWDVerificationActivity. A bound mobile shows the phone option
 * with its display number, and a bound security question shows the question. When neither is
 * bound, only the no-way section appears. The "type" extra it sends, 0 for phone and 1 for
 * question, is what the verification screen switches on.
 */
package com.almevel.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.almevel.mumuclass.lib_common.base.BaseViewActivity;
import com.almevel.base.bean.CheckBind;
import com.almevel.template.R;

public class ForgotPWDModeChooseActivity extends BaseViewActivity {
    @BindView(R.id.activity_forgot_pwdmain)
    LinearLayout activityForgotPwdmain;
    @BindView(R.id.forgorpwe_phone)
    ImageView forgorpwePhone;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.phone_layout)
    LinearLayout phoneLayout;
    @BindView(R.id.submit_phone)
    Button submitPhone;
    @BindView(R.id.forgorpwe_answer)
    ImageView forgorpweAnswer;
    @BindView(R.id.question_tv)
    TextView questionTv;
    @BindView(R.id.submit_question)
    Button submitQuestion;
    @BindView(R.id.question_layout)
    LinearLayout questionLayout;
    @BindView(R.id.forgorpwe_noway)
    ImageView forgorpweNoway;
    @BindView(R.id.qq_tv)
    TextView qqTv;
    @BindView(R.id.noway_layout)
    LinearLayout nowayLayout;
    @BindView(R.id.submit_nowey)
    Button submitNowey;
    CheckBind bindInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_pwdmode_choose);
        ButterKnife.bind(this);

        setTitle("找回密码");
        setBack(true);

        bindInfo = (CheckBind) getIntent().getSerializableExtra("data");

        showAvailableModes();


    }

    private void showAvailableModes() {
        // The two checks are independent, so an account with both bound shows both options.
        // Layouts are only made visible here and never hidden, so their starting visibility comes
        // from the layout file.
        if (bindInfo.isHasBandMobile()) {
            phoneLayout.setVisibility(View.VISIBLE);
            phoneTv.setText(bindInfo.getShowMobile());
        }

        if (bindInfo.isHasBandQuestion()) {
            questionLayout.setVisibility(View.VISIBLE);
            questionTv.setText(bindInfo.getQuestion());
        }

        // The fallback section appears only when neither route exists.
        if (!bindInfo.isHasBandMobile() && !bindInfo.isHasBandQuestion()) {
            nowayLayout.setVisibility(View.VISIBLE);
        }

    }

    @OnClick({R.id.submit_phone, R.id.submit_question, R.id.qq_tv, R.id.submit_nowey})
    public void onClick(View view) {
        // The intent variable declared in the submit_question case is reused by submit_phone,
        // because all cases share one switch scope.
        switch (view.getId()) {
            case R.id.submit_question:
                Intent intent = new Intent(this, ForgotPWDVerificationActivity.class);
                intent.putExtra("data", bindInfo);
                intent.putExtra("type", 1);
                startActivity(intent);
                finish();
                break;
            case R.id.qq_tv:
                break;
            case R.id.submit_nowey:
                // With no recovery route, this button just closes the screen without forwarding
                // anything.
                finish();
                break;
            case R.id.submit_phone:
                intent = new Intent(this, ForgotPWDVerificationActivity.class);
                intent.putExtra("data", bindInfo);
                intent.putExtra("type", 0);
                startActivity(intent);
                finish();
                break;
        }
    }


}

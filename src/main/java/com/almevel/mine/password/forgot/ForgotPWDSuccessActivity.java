/*
 * Final step of password recovery. It shows the account number and new password carried in the
 * CheckBind extra, and closes itself on a button tap or after a ten-second countdown.
 */
package com.almevel.mine.password.forgot;

import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.databinding.DataBindingUtil;

import com.almevel.base.base.view.BaseActivity;
import com.almevel.base.bean.CheckBind;
import com.almevel.mine.R;
import com.almevel.mine.databinding.MineActivityForgotSuccessBinding;

// 重置 密码成功页面
public class ForgotPWDSuccessActivity extends BaseActivity {
    public CheckBind checkBind;
    private MineActivityForgotSuccessBinding binding;
    private CountDownTimer countDownTimer;

    public void onClick() {
        finish();
    }

    /**
     * Ticks once a second for ten seconds. The label shows whole seconds left by integer division,
     * so 9400 ms shows 9, and onFinish closes the page.
     */
    private void startCountdown() {
        countDownTimer = new CountDownTimer(10 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.footerText.setText(String.format("页面将在 %s 秒后跳转到", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                finish();
            }
        }.start();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.mine_activity_forgot_success);
        setTitle("找回密码");
        showBack(true);
        // Requires a CheckBind under "data"; without it the next line fails.
        checkBind = (CheckBind) getIntent().getSerializableExtra("data");
        binding.primaryText.setText(String.format("请记住账号（%s），密码（%s）", checkBind.getUserNo(), checkBind.getPwd()));
        binding.actionButton.setOnClickListener(v -> onClick());
        startCountdown();
    }

    @Override
    public void onDestroy() {
        // Cancels the timer so it cannot update views or call finish after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}

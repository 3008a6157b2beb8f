/*
 * Runs a multi-step account-security flow on one screen: verify the current password, bind a phone
 * number with an SMS code, change the initial password, then show completion. The int field step
 * picks which prebuilt layout showStep swaps into contentLayout, and each init method wires that
 * layout's listeners. Requests go through MineBindPhoneViewModel. Results come back as LiveDatabus
 * SuccessStateEvent messages or view-model LiveData, whose observers set the next step and call
 * showStep again. The isModify extra and whether the user already has a phone number decide the
 * first step and the branch taken after binding.
 */
package com.almevel.mine.bindphone;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.User;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.base.livedatabus.SuccessStateEvent;
import com.almevel.base.util.SaveDate;
import com.almevel.mine.R;
import com.almevel.mine.databinding.MineActivitySafetyBinding;

import java.util.Locale;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.almevel.comm.util.JsonUtil2;

@Route(path = "/mine/pwdSage")
public class BindPhoneSafeActivity extends BaseMvvmActivity<MineActivitySafetyBinding, MineBindPhoneViewModel> {

    /**
     * Step identifiers are only compared with each other in showStep, updateStepTabs and the
     * transition handlers, so each needs only a distinct value.
     */
    private final static int STEP_ONE = 1;
    private final static int STEP_TWO = 2;
    private final static int STEP_BIND = 35;
    private final static int STEP_FOUR = 4;
    private final static int STEP_FIVE = 5;
    private final static int STEP_SIX = 6;

    /**
     * Current screen. Every transition assigns it and then calls showStep, which both swaps the
     * content and refreshes the step tabs.
     */
    private int step = STEP_ONE;

    /**
     * Cached at onCreate from GlobalVariable. Its mobile decides the first step and feeds the
     * masked number on the bound-phone screen.
     */
    private User user;
    /**
     * Read from the isModify extra, defaulting to true when the extra is absent. After binding it
     * chooses STEP_FIVE (true) or STEP_FOUR (false). On the bound-phone screen it chooses STEP_SIX
     * (true) or STEP_FOUR (false).
     */
    private boolean modify;
    /**
     * Resend countdown. It is kept in a field so onDestroy can cancel it and stop ticks from
     * updating views after the screen is gone.
     */
    private CountDownTimer codeTimer;

    /**
     * Each negative lookahead rejects text made only of three of the four character classes. A
     * match therefore needs at least one lowercase letter, one uppercase letter, one digit and one
     * non-word symbol, with 6 to 18 characters in all. Underscore fits none of the allowed
     * classes, since \W excludes it. For example "Ab1!xy" matches, while "Abc123" fails because it
     * has no symbol.
     */
    public String passwordPattern = "^(?![A-Za-z0-9]+$)(?![a-z0-9\\W]+$)(?![A-Za-z\\W]+$)(?![A-Z0-9\\W]+$)[a-zA-Z0-9\\W]{6,18}$";

    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish so the bottom-out animation replaces the default exit
        // transition.
        overridePendingTransition(0, R.anim.push_bottom_out100);
    }

    @Override
    public void onDestroy() {
        // Cancelled before super.onDestroy, so no later onTick or onFinish writes to the binding.
        if (codeTimer != null) {
            codeTimer.cancel();
            codeTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public MineBindPhoneViewModel getViewModel() {
        // Scoped to this activity, so the same instance is returned for its whole lifetime, across
        // configuration changes.
        return new ViewModelProvider(this).get(MineBindPhoneViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_safety;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).transparentStatusBar().init();
        user = GlobalVariable.getInstance().getUser();
        modify = getIntent().getBooleanExtra("isModify", true);
        // A user who already has a mobile skips password checking and binding and starts at the
        // bound-phone summary. Any other user starts at STEP_ONE.
        if (!TextUtils.isEmpty(user.getMobile())) {
            step = STEP_BIND;
        }
        showStep();
        // All four observers are registered here once, while the step layouts and their listeners
        // are rebuilt on each showStep call.
        observeVerifyPwdEvent();
        observeCodeEvent();
        observeViewModel();
        observeChangePwdEvent();
        initCloseButton();
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void initCloseButton() {
        dataBinding.safetyCloseIv.setOnClickListener(this::onCloseClick);
    }

    /**
     * 监听 code 事件组
     */
    private void observeCodeEvent() {
        // Send-code outcomes arrive here. onCodeResult either starts the resend countdown or shows
        // the failure text.
        LiveDatabus.getInstance().with(MineBindPhoneViewModel.CODE_EVENT, SuccessStateEvent.class)
                .observe(this, this::onCodeResult);
    }

    /**
     * 监听 viewModel 事件
     */
    private void observeViewModel() {
        //绑定的新手机号码
        viewModel.returnData.observe(this, this::onPhoneBound);
        // View-model errors always go to the bind-phone error text, whichever step is showing.
        viewModel.errorMsg.observe(this, this::showError);
    }

    /**
     * 监听修改密码事件
     */
    private void observeChangePwdEvent() {
        LiveDatabus.getInstance().with(MineBindPhoneViewModel.CHANGE_PWD_EVENT, SuccessStateEvent.class)
                .observe(this, this::onChangePwdResult);
    }

    /**
     * 监听验证旧密码事件
     */
    private void observeVerifyPwdEvent() {
        LiveDatabus.getInstance().with(MineBindPhoneViewModel.VERIFY_PWD_EVENT, SuccessStateEvent.class)
                .observe(this, this::onVerifyPwdResult);
    }

    /**
     * show step
     */
    private void showStep() {
        // Clearing first keeps exactly one step layout inside contentLayout. Each branch then adds
        // its own layout and rewires that layout's listeners.
        dataBinding.contentLayout.removeAllViews();    //remove all views
        updateStepTabs();
        switch (step) {
            case STEP_ONE://原始密码验证
                dataBinding.contentLayout.addView(dataBinding.verifyPwdLayout);
                initVerifyPwdView();
                break;
            case STEP_TWO://绑定手机
                dataBinding.contentLayout.addView(dataBinding.bindPhoneLayout);
                initBindPhoneView();
                break;
            case STEP_BIND://已绑定手机
                dataBinding.contentLayout.addView(dataBinding.bindPhoneFinishLayout);
                initBoundPhoneView();
                break;
            case STEP_FOUR://修改密码
                dataBinding.contentLayout.addView(dataBinding.changePwdLayout);
                initChangePwdView();
                break;
            case STEP_FIVE://新手机号绑定成功
                dataBinding.contentLayout.addView(dataBinding.changePwdFinishLayout);
                initCompleteView();
                break;
            case STEP_SIX://完成修改 完成绑定
                dataBinding.contentLayout.addView(dataBinding.allFinishedLayout);
                initBackButton();
                break;
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * 初始化完成页面-返回按钮
     */
    private void initBackButton() {
        dataBinding.allFinishedSubmit.setOnClickListener(this::onBackClick);
    }

    /**
     * Leaving the bound-phone summary: when not modifying, go on to change the initial password;
     * when modifying, finish at STEP_SIX.
     */
    private void onNextClick(View view) {
        if (!modify) {
            step = STEP_FOUR;
        } else {
            step = STEP_SIX;
        }
        showStep();
    }

    /**
     * 初始化已经绑定页面视图
     */
    private void initBoundPhoneView() {
        dataBinding.bindPhoneFinishedSubmit.setOnClickListener(this::onNextClick);
        // Shows all but the last four characters, followed by asterisks. For example,
        // "13800001234" gives "1380000****". This assumes the stored number has at least four
        // characters.
        dataBinding.bindPhoneFinishedTv.setText(String.format("您已绑定的手机号码为:%s****", user.getMobile().substring(0, user.getMobile().length() - 4)));
    }

    private void onVerifyClick(View view) {
        // One handler serves the code button, the submit button and the clear button, told apart
        // by comparing view references.
        if (dataBinding.bindPhoneCodeBtn == view) {
            // Only the raw length is checked here. requestCode trims the text and validates it
            // again, also rejecting the user's current number.
            if (dataBinding.bindPhonePhoneTv.getText().length() != 11) {
                dataBinding.bindPhoneErrorText.setText("请输入正确的手机号");
                dataBinding.bindPhoneErrorText.setVisibility(View.VISIBLE);
            } else {
                viewModel.requestCode(dataBinding.bindPhonePhoneTv.getText().toString().trim());
            }
        } else if (dataBinding.bindPhoneSubmit == view) {
            // Submit needs an 11-character phone and a non-empty code before bindPhone runs. On
            // success, the bound number comes back through returnData into onPhoneBound.
            if (dataBinding.bindPhonePhoneTv.getText().length() == 11 && !TextUtils.isEmpty(dataBinding.bindPhoneCodeTv.getText())) {
                viewModel.bindPhone(dataBinding.bindPhoneCodeTv.getText().toString().trim(), dataBinding.bindPhonePhoneTv.getText().toString().trim());
            } else {
                dataBinding.bindPhoneErrorText.setText("请输入正确的手机号或验证码");
                dataBinding.bindPhoneErrorText.setVisibility(View.VISIBLE);
            }
        } else if (dataBinding.bindPhoneClear == view) {
            dataBinding.bindPhonePhoneTv.setText("");
        }
    }

    /**
     * 初始化绑定手机页面-点击事件
     */
    private void initBindPhoneView() {
        dataBinding.bindPhoneLayout.setVisibility(View.VISIBLE);
        dataBinding.bindPhonePhoneTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only while the phone field has text.
                if (!TextUtils.isEmpty(dataBinding.bindPhonePhoneTv.getText())) {
                    dataBinding.bindPhoneClear.setVisibility(View.VISIBLE);
                } else {
                    dataBinding.bindPhoneClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        dataBinding.bindPhoneClear.setOnClickListener(this::onVerifyClick);
        dataBinding.bindPhoneSubmit.setOnClickListener(this::onVerifyClick);
        dataBinding.bindPhoneCodeBtn.setOnClickListener(this::onVerifyClick);
    }

    private void onCompleteClick(View view) {
        // From the binding-success screen straight to completion, skipping the password change.
        step = STEP_SIX;
        showStep();
    }

    /**
     * 初始化手机号绑定成功页面-点击事件
     */
    private void initCompleteView() {
        dataBinding.changePwdFinishedSubmit.setOnClickListener(this::onCompleteClick);
    }

    /**
     * 初始化修改密码界面视图
     */
    private void initChangePwdView() {
        dataBinding.changePwdLayout.setVisibility(View.VISIBLE);
        // Each of the three password fields shows or hides its own clear button with the same
        // rule: visible only while the field has text.
        dataBinding.changePwdOldTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(dataBinding.changePwdOldTv.getText())) {
                    dataBinding.changePwdOldClear.setVisibility(View.VISIBLE);
                } else {
                    dataBinding.changePwdOldClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        dataBinding.changePwdNew1Tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(dataBinding.changePwdNew1Tv.getText())) {
                    dataBinding.changePwdNew1Clear.setVisibility(View.VISIBLE);
                } else {
                    dataBinding.changePwdNew1Clear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        dataBinding.changePwdNew2Tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(dataBinding.changePwdNew2Tv.getText())) {
                    dataBinding.changePwdNew2Clear.setVisibility(View.VISIBLE);
                } else {
                    dataBinding.changePwdNew2Clear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        initPasswordClicks();
    }

    /**
     * 初始化验证密码的点击事件
     */
    private void initVerifyPwdView() {
        dataBinding.verifyPwdLayout.setVisibility(View.VISIBLE);
        dataBinding.verifyUserPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // INVISIBLE rather than GONE, so the clear button keeps its space in the layout.
                if (TextUtils.isEmpty(dataBinding.verifyUserPass.getText())) {
                    dataBinding.verifyUserPassClear.setVisibility(View.INVISIBLE);
                } else {
                    dataBinding.verifyUserPassClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        dataBinding.verifyUserPassClear.setOnClickListener(this::onClearPasswordClick);
        dataBinding.verifySubmit.setOnClickListener(this::onSubmitPasswordClick);
    }

    private void onClearPasswordClick(View view) {
        dataBinding.verifyUserPass.setText("");
    }

    /**
     * 提交验证密码
     */
    private void onSubmitPasswordClick(View view) {
        // The password is sent untrimmed, unlike on the change-password screen. Its outcome
        // arrives via VERIFY_PWD_EVENT in onVerifyPwdResult.
        if (TextUtils.isEmpty(dataBinding.verifyUserPass.getText())) {
            dataBinding.verifyErrorText.setText("密码不能为空");
            dataBinding.verifyErrorText.setVisibility(View.VISIBLE);
        } else {
            viewModel.verifyPassword(dataBinding.verifyUserPass.getText().toString());
        }
    }

    /**
     * 修改密码界面点击事件
     */
    private void onChangePwdClick(View view) {
        if (dataBinding.changePwdSubmit == view) {
            // Checks run in order and stop at the first failure, so only one message shows: old
            // password present, new password present, new password matches passwordPattern,
            // confirmation present, confirmation equal. All values are trimmed first, so
            // surrounding spaces are ignored.
            if (TextUtils.isEmpty(dataBinding.changePwdOldTv.getText().toString().trim())) {
                dataBinding.changePwdErrorText.setText("请输入原密码");
                dataBinding.changePwdErrorText.setVisibility(View.VISIBLE);
            } else if (TextUtils.isEmpty(dataBinding.changePwdNew1Tv.getText().toString().trim())) {
                dataBinding.changePwdErrorText.setText("请输入新密码");
                dataBinding.changePwdErrorText.setVisibility(View.VISIBLE);
            } else if (!dataBinding.changePwdNew1Tv.getText().toString().trim().matches(passwordPattern)) {
                dataBinding.changePwdErrorText.setText("密码必须要包含：大小写字母、数字、特殊符号，6-18位");
                dataBinding.changePwdErrorText.setVisibility(View.VISIBLE);
            } else if (TextUtils.isEmpty(dataBinding.changePwdNew2Tv.getText().toString().trim())) {
                dataBinding.changePwdErrorText.setText("请再次输入新密码");
                dataBinding.changePwdErrorText.setVisibility(View.VISIBLE);
            } else if (!dataBinding.changePwdNew1Tv.getText().toString().trim().equals(dataBinding.changePwdNew2Tv.getText().toString().trim())) {
                dataBinding.changePwdErrorText.setText("两次输入的密码不一致");
                dataBinding.changePwdErrorText.setVisibility(View.VISIBLE);
            } else {
                // Trimmed values are sent. The outcome returns via CHANGE_PWD_EVENT to
                // onChangePwdResult.
                viewModel.changePassword(dataBinding.changePwdOldTv.getText().toString().trim(), dataBinding.changePwdNew1Tv.getText().toString().trim());
            }
        } else if (dataBinding.changePwdOldClear == view) {
            dataBinding.changePwdOldTv.setText("");
        } else if (dataBinding.changePwdNew1Clear == view) {
            dataBinding.changePwdNew1Tv.setText("");
        } else if (dataBinding.changePwdNew2Clear == view) {
            dataBinding.changePwdNew2Tv.setText("");
        }
    }

    /**
     * 初始化修改密码界面点击事件
     */
    private void initPasswordClicks() {
        dataBinding.changePwdOldClear.setOnClickListener(this::onChangePwdClick);
        dataBinding.changePwdNew1Clear.setOnClickListener(this::onChangePwdClick);
        dataBinding.changePwdNew2Clear.setOnClickListener(this::onChangePwdClick);
        dataBinding.changePwdSubmit.setOnClickListener(this::onChangePwdClick);
    }

    private void showError(String message) {
        dataBinding.bindPhoneErrorText.setText(message);
        dataBinding.bindPhoneErrorText.setVisibility(View.VISIBLE);
    }

    /**
     * 切换更新步骤图标状态
     */
    private void updateStepTabs() {
        // The six steps fall into three tab phases: binding (steps one, two and bound), password
        // change (four and five) and completion (six). Icons are set exclusively, but text labels
        // are only ever selected, never cleared, so earlier phase labels stay highlighted as the
        // flow moves on.
        switch (step) {
            case STEP_ONE:
            case STEP_TWO:
            case STEP_BIND:
                dataBinding.imageView1.setSelected(true);
                dataBinding.imageView2.setSelected(false);
                dataBinding.imageView3.setSelected(false);
                dataBinding.safetyTitleTv.setText("绑定手机号");
                dataBinding.textView1.setSelected(true);
                dataBinding.imageView1.requestLayout();
                break;
            case STEP_FOUR:
            case STEP_FIVE:
                dataBinding.imageView1.setSelected(false);
                dataBinding.imageView2.setSelected(true);
                dataBinding.imageView3.setSelected(false);
                dataBinding.safetyTitleTv.setText("修改初始密码");
                dataBinding.textView2.setSelected(true);
                dataBinding.imageView2.requestLayout();
                dataBinding.imageView1.requestLayout();
                break;
            case STEP_SIX:
                dataBinding.imageView1.setSelected(false);
                dataBinding.imageView2.setSelected(false);
                dataBinding.imageView3.setSelected(true);
                dataBinding.safetyTitleTv.setText("升级完成");
                dataBinding.textView3.setSelected(true);
                dataBinding.imageView2.requestLayout();
                dataBinding.imageView3.requestLayout();
                break;
        }

    }

    /**
     * 验证码发送结果
     *
     * @param msg SuccessStateEvent 验证码返回结果
     */
    private void onCodeResult(SuccessStateEvent msg) {
        // A non-empty success string takes priority. When both strings are empty, nothing on
        // screen changes.
        if (!TextUtils.isEmpty(msg.getSuccess())) {
            dataBinding.bindPhoneErrorText.setVisibility(View.VISIBLE);
            dataBinding.bindPhoneErrorText.setText("验证码发送成功");
            dataBinding.bindPhoneCodeBtn.setEnabled(false);
            // A 60-second countdown ticking once a second. The label shows whole seconds left; for
            // example, 42700 ms remaining shows 42. The button stays disabled until onFinish
            // restores its text and enables it again.
            codeTimer = new CountDownTimer(60000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    dataBinding.bindPhoneCodeBtn.setText(String.format(Locale.getDefault(), "%d秒后再次获取", millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    dataBinding.bindPhoneCodeBtn.setText("获取验证码");
                    dataBinding.bindPhoneCodeBtn.setEnabled(true);
                }
            }.start();
        } else if (!TextUtils.isEmpty(msg.getFailed())) {
            dataBinding.bindPhoneErrorText.setVisibility(View.VISIBLE);
            dataBinding.bindPhoneErrorText.setText(msg.getFailed());
        }
    }


    /**
     * 手机号绑定成功
     *
     * @param phone 返回结果
     */
    private void onPhoneBound(String phone) {
        //update local phone
        user.setMobile(dataBinding.bindPhonePhoneTv.getText().toString());
        // The stored number comes from the input field, not from the phone argument. The global
        // user is updated, serialized to JSON and handed to SaveDate so the saved copy also
        // carries the new number.
        GlobalVariable.getInstance().getUser().setMobile(dataBinding.bindPhonePhoneTv.getText().toString());
        String json = JsonUtil2.toJson(GlobalVariable.getInstance().getUser());
        SaveDate.getInstance().setUser(json);
        // When modifying, the binding-success screen follows. Otherwise the flow goes straight to
        // changing the initial password.
        if (modify) {
            step = STEP_FIVE;   //修改手机
        } else {
            step = STEP_FOUR;   //绑定手机
        }
        showStep();
    }


    /**
     * 修改密码result
     */
    private void onChangePwdResult(SuccessStateEvent newPwdEvent) {
        // Success moves to completion. Failure keeps the change-password screen and shows the
        // returned message there.
        if (!TextUtils.isEmpty(newPwdEvent.getSuccess())) {
            step = STEP_SIX;   //修改密码
            showStep();
        } else if (!TextUtils.isEmpty(newPwdEvent.getFailed())) {
            dataBinding.changePwdErrorText.setText(newPwdEvent.getFailed());
            dataBinding.changePwdErrorText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 验证密码result
     */
    private void onVerifyPwdResult(SuccessStateEvent verifyEvent) {
        // A verified password moves on to phone binding. Failure stays on the verify screen with
        // the returned message.
        if (!TextUtils.isEmpty(verifyEvent.getSuccess())) {
            step = STEP_TWO;   //step two
            showStep();
        } else if (!TextUtils.isEmpty(verifyEvent.getFailed())) {
            dataBinding.verifyErrorText.setText(verifyEvent.getFailed());
            dataBinding.verifyErrorText.setVisibility(View.VISIBLE);
        }
    }
}

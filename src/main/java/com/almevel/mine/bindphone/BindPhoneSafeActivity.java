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

/**
 * Single-activity flow: the panel shown in the container is chosen by the current step, and every
 * change of step goes through showStep.
 */
@Route(path = "/mine/pwdSage")
public class BindPhoneSafeActivity extends BaseMvvmActivity<MineActivitySafetyBinding, MineBindPhoneViewModel> {

    /**
     * Step values are compared only in switch statements, so they just need to be distinct from
     * one another.
     */
    private final static int STEP_ONE = 1;
    private final static int STEP_TWO = 2;
    private final static int STEP_BIND = 35;
    private final static int STEP_FOUR = 4;
    private final static int STEP_FIVE = 5;
    private final static int STEP_SIX = 6;

    /**
     * Starts at password verification unless onCreate finds a mobile number already bound.
     */
    private int step = STEP_ONE;

    private User user;
    private boolean modify;

    /**
     * 6–18 characters from letters, digits and non-word symbols, with at least one uppercase
     * letter, one lowercase letter, one digit and one symbol; each lookahead rejects a string
     * missing one of these. Underscore is a word character, so it is not allowed. "Ab1!xy" passes;
     * "Abc123" fails for lack of a symbol.
     */
    public String passwordPattern = "^(?![A-Za-z0-9]+$)(?![a-z0-9\\W]+$)(?![A-Za-z\\W]+$)(?![A-Z0-9\\W]+$)[a-zA-Z0-9\\W]{6,18}$";

    /**
     * Applies the exit animation to every finish, including the close and back buttons.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.push_bottom_out100);
    }

    @Override
    public MineBindPhoneViewModel getViewModel() {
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
        // When the extra is absent the flow behaves as a modify flow, ending at STEP_SIX rather
        // than going on to the password change.
        modify = getIntent().getBooleanExtra("isModify", true);
        // A user with a number already bound skips password verification and phone binding and
        // starts on the bound-number panel.
        if (!TextUtils.isEmpty(user.getMobile())) {
            step = STEP_BIND;
        }
        showStep();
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
        dataBinding.D.setOnClickListener(this::onCloseClick);
    }

    /**
     * 监听 code 事件组
     */
    private void observeCodeEvent() {
        LiveDatabus.getInstance().with(MineBindPhoneViewModel.CODE_EVENT, SuccessStateEvent.class)
                .observe(this, this::onCodeResult);
    }

    /**
     * 监听 viewModel 事件
     */
    private void observeViewModel() {
        //绑定的新手机号码
        viewModel.returnData.observe(this, this::onPhoneBound);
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
        // Only one step panel is attached at a time; a step value that no case matches leaves the
        // container empty.
        dataBinding.y.removeAllViews();    //remove all views
        // The tab highlight is refreshed before the panel is swapped, so both always reflect the
        // same step.
        updateStepTabs();
        switch (step) {
            case STEP_ONE://原始密码验证
                dataBinding.y.addView(dataBinding.K);
                initVerifyPwdView();
                break;
            case STEP_TWO://绑定手机
                dataBinding.y.addView(dataBinding.j);
                initBindPhoneView();
                break;
            case STEP_BIND://已绑定手机
                dataBinding.y.addView(dataBinding.g);
                initBoundPhoneView();
                break;
            case STEP_FOUR://修改密码
                dataBinding.y.addView(dataBinding.q);
                initChangePwdView();
                break;
            case STEP_FIVE://新手机号绑定成功
                dataBinding.y.addView(dataBinding.n);
                initCompleteView();
                break;
            case STEP_SIX://完成修改 完成绑定
                dataBinding.y.addView(dataBinding.a);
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
        dataBinding.b.setOnClickListener(this::onBackClick);
    }

    private void onNextClick(View view) {
        // In a modify flow, confirming the bound number ends the flow; otherwise the user goes on
        // to change the initial password.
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
        dataBinding.h.setOnClickListener(this::onNextClick);
        // Shows everything but the last four characters, e.g. 13812345678 gives "1381234****".
        // This needs a mobile of at least four characters; the panel is only shown when the mobile
        // is non-empty.
        dataBinding.i.setText(String.format("您已绑定的手机号码为:%s****", user.getMobile().substring(0, user.getMobile().length() - 4)));
    }

    private void onVerifyClick(View view) {
        if (dataBinding.d == view) {
            // Only the length is checked here; the view model also rejects a number equal to the
            // one already stored.
            if (dataBinding.k.getText().length() != 11) {
                dataBinding.f.setText("请输入正确的手机号");
                dataBinding.f.setVisibility(View.VISIBLE);
            } else {
                viewModel.requestCode(dataBinding.k.getText().toString().trim());
            }
        } else if (dataBinding.l == view) {
            // Both a full-length number and a non-empty code are required before the bind request
            // is sent.
            if (dataBinding.k.getText().length() == 11 && !TextUtils.isEmpty(dataBinding.e.getText())) {
                viewModel.bindPhone(dataBinding.e.getText().toString().trim(), dataBinding.k.getText().toString().trim());
            } else {
                dataBinding.f.setText("请输入正确的手机号或验证码");
                dataBinding.f.setVisibility(View.VISIBLE);
            }
        } else if (dataBinding.c == view) {
            dataBinding.k.setText("");
        }
    }

    /**
     * 初始化绑定手机页面-点击事件
     */
    private void initBindPhoneView() {
        dataBinding.j.setVisibility(View.VISIBLE);
        dataBinding.k.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear button is shown only while the field has text.
                if (!TextUtils.isEmpty(dataBinding.k.getText())) {
                    dataBinding.c.setVisibility(View.VISIBLE);
                } else {
                    dataBinding.c.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        dataBinding.c.setOnClickListener(this::onVerifyClick);
        dataBinding.l.setOnClickListener(this::onVerifyClick);
        dataBinding.d.setOnClickListener(this::onVerifyClick);
    }

    private void onCompleteClick(View view) {
        step = STEP_SIX;
        showStep();
    }

    /**
     * 初始化手机号绑定成功页面-点击事件
     */
    private void initCompleteView() {
        dataBinding.o.setOnClickListener(this::onCompleteClick);
    }

    /**
     * 初始化修改密码界面视图
     */
    private void initChangePwdView() {
        dataBinding.q.setVisibility(View.VISIBLE);
        dataBinding.w.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(dataBinding.w.getText())) {
                    dataBinding.v.setVisibility(View.VISIBLE);
                } else {
                    dataBinding.v.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        dataBinding.s.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(dataBinding.s.getText())) {
                    dataBinding.r.setVisibility(View.VISIBLE);
                } else {
                    dataBinding.r.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        dataBinding.u.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(dataBinding.u.getText())) {
                    dataBinding.t.setVisibility(View.VISIBLE);
                } else {
                    dataBinding.t.setVisibility(View.GONE);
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
        dataBinding.K.setVisibility(View.VISIBLE);
        dataBinding.M.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // INVISIBLE rather than GONE, so the field's layout does not shift when the clear
                // button hides.
                if (TextUtils.isEmpty(dataBinding.M.getText())) {
                    dataBinding.N.setVisibility(View.INVISIBLE);
                } else {
                    dataBinding.N.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        dataBinding.N.setOnClickListener(this::onClearPasswordClick);
        dataBinding.L.setOnClickListener(this::onSubmitPasswordClick);
    }

    private void onClearPasswordClick(View view) {
        dataBinding.M.setText("");
    }

    /**
     * 提交验证密码
     */
    private void onSubmitPasswordClick(View view) {
        // Only emptiness is checked locally; correctness of the password is decided by the verify
        // result event.
        if (TextUtils.isEmpty(dataBinding.M.getText())) {
            dataBinding.J.setText("密码不能为空");
            dataBinding.J.setVisibility(View.VISIBLE);
        } else {
            viewModel.verifyPassword(dataBinding.M.getText().toString());
        }
    }

    /**
     * 修改密码界面点击事件
     */
    private void onChangePwdClick(View view) {
        // Checks run in order and only the first failing message is shown. The new password is
        // validated against passwordPattern before the confirmation field is checked.
        if (dataBinding.x == view) {
            if (TextUtils.isEmpty(dataBinding.w.getText().toString().trim())) {
                dataBinding.m.setText("请输入原密码");
                dataBinding.m.setVisibility(View.VISIBLE);
            } else if (TextUtils.isEmpty(dataBinding.s.getText().toString().trim())) {
                dataBinding.m.setText("请输入新密码");
                dataBinding.m.setVisibility(View.VISIBLE);
            } else if (!dataBinding.s.getText().toString().trim().matches(passwordPattern)) {
                dataBinding.m.setText("密码必须要包含：大小写字母、数字、特殊符号，6-18位");
                dataBinding.m.setVisibility(View.VISIBLE);
            } else if (TextUtils.isEmpty(dataBinding.u.getText().toString().trim())) {
                dataBinding.m.setText("请再次输入新密码");
                dataBinding.m.setVisibility(View.VISIBLE);
            } else if (!dataBinding.s.getText().toString().trim().equals(dataBinding.u.getText().toString().trim())) {
                dataBinding.m.setText("两次输入的密码不一致");
                dataBinding.m.setVisibility(View.VISIBLE);
            } else {
                // Values are trimmed before sending, so leading or trailing spaces never become
                // part of a password.
                viewModel.changePassword(dataBinding.w.getText().toString().trim(), dataBinding.s.getText().toString().trim());
            }
        } else if (dataBinding.v == view) {
            dataBinding.w.setText("");
        } else if (dataBinding.r == view) {
            dataBinding.s.setText("");
        } else if (dataBinding.t == view) {
            dataBinding.u.setText("");
        }
    }

    /**
     * 初始化修改密码界面点击事件
     */
    private void initPasswordClicks() {
        dataBinding.v.setOnClickListener(this::onChangePwdClick);
        dataBinding.r.setOnClickListener(this::onChangePwdClick);
        dataBinding.t.setOnClickListener(this::onChangePwdClick);
        dataBinding.x.setOnClickListener(this::onChangePwdClick);
    }

    /**
     * Shares the message view used by the bind panel, so view-model errors appear there whatever
     * step is showing.
     */
    private void showError(String str) {
        dataBinding.f.setText(str);
        dataBinding.f.setVisibility(View.VISIBLE);
    }

    /**
     * 切换更新步骤图标状态
     */
    private void updateStepTabs() {
        // Steps one, two and the bound-number step share the first tab; steps four and five share
        // the second; step six is the third.
        switch (step) {
            case STEP_ONE:
            case STEP_TWO:
            case STEP_BIND:
                dataBinding.z.setSelected(true);
                dataBinding.A.setSelected(false);
                dataBinding.B.setSelected(false);
                dataBinding.E.setText("绑定手机号");
                dataBinding.F.setSelected(true);
                dataBinding.z.requestLayout();
                break;
            case STEP_FOUR:
            case STEP_FIVE:
                dataBinding.z.setSelected(false);
                dataBinding.A.setSelected(true);
                dataBinding.B.setSelected(false);
                dataBinding.E.setText("修改初始密码");
                dataBinding.G.setSelected(true);
                dataBinding.A.requestLayout();
                dataBinding.z.requestLayout();
                break;
            case STEP_SIX:
                dataBinding.z.setSelected(false);
                dataBinding.A.setSelected(false);
                dataBinding.B.setSelected(true);
                dataBinding.E.setText("升级完成");
                dataBinding.H.setSelected(true);
                dataBinding.A.requestLayout();
                dataBinding.B.requestLayout();
                break;
        }

    }

    /**
     * 验证码发送结果
     *
     * @param msg SuccessStateEvent 验证码返回结果
     */
    private void onCodeResult(SuccessStateEvent msg) {
        // Success takes priority: a failure message is shown only when no success text is present.
        if (!TextUtils.isEmpty(msg.getSuccess())) {
            dataBinding.f.setVisibility(View.VISIBLE);
            dataBinding.f.setText("验证码发送成功");
            dataBinding.d.setEnabled(false);
            // Locks the request button for 60 seconds. The label shows whole seconds by integer
            // division, e.g. 42,700 ms shows 42.
            new CountDownTimer(60000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    dataBinding.d.setText(String.format(Locale.getDefault(), "%d秒后再次获取", millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    dataBinding.d.setText("获取验证码");
                    dataBinding.d.setEnabled(true);
                }
            }.start();
        } else if (!TextUtils.isEmpty(msg.getFailed())) {
            dataBinding.f.setVisibility(View.VISIBLE);
            dataBinding.f.setText(msg.getFailed());
        }
    }


    /**
     * 手机号绑定成功
     *
     * @param phone 返回结果
     */
    private void onPhoneBound(String phone) {
        //update local phone
        user.setMobile(dataBinding.k.getText().toString());
        // The new number is written into the global user and saved as JSON, so it persists beyond
        // this screen.
        GlobalVariable.getInstance().getUser().setMobile(dataBinding.k.getText().toString());
        String json = JsonUtil2.toJson(GlobalVariable.getInstance().getUser());
        SaveDate.getInstance().setUser(json);
        // A modify flow shows the bind-success panel; a first binding goes straight on to changing
        // the initial password.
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
        if (!TextUtils.isEmpty(newPwdEvent.getSuccess())) {
            step = STEP_SIX;   //修改密码
            showStep();
        } else if (!TextUtils.isEmpty(newPwdEvent.getFailed())) {
            dataBinding.m.setText(newPwdEvent.getFailed());
            dataBinding.m.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 验证密码result
     */
    private void onVerifyPwdResult(SuccessStateEvent newPwdEvent) {
        // A successful password check moves the user on to phone binding.
        if (!TextUtils.isEmpty(newPwdEvent.getSuccess())) {
            step = STEP_TWO;   //step two
            showStep();
        } else if (!TextUtils.isEmpty(newPwdEvent.getFailed())) {
            dataBinding.J.setText(newPwdEvent.getFailed());
            dataBinding.J.setVisibility(View.VISIBLE);
        }
    }
}

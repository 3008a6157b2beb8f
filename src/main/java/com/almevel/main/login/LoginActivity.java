/*
 * Shows the login screen, or skips it when a stored user exists and the isNull extra is absent or
 * false. Otherwise the layout is bound to the input User, with the account prefilled from the
 * phone saved at the last login. All clicks go through onClick. submit checks the account, the
 * password and the agreement in that order, then asks the view model to log in. The view model's
 * returnData then opens MainActivity and closes this screen.
 */
package com.almevel.main.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.User;
import com.almevel.base.util.SaveDate;
import com.almevel.comm.util.ToastUtil;
import com.almevel.main.MainActivity;
import com.almevel.main.R;
import com.almevel.main.databinding.MainActivityLoginBinding;

/**
 * 启动页面: account and password login. A stored login skips this screen, unless the screen was
 * opened with isNull (the stored login was just dropped).
 */
@Route(path = "/main/login")
public class LoginActivity extends BaseMvvmActivity<MainActivityLoginBinding, LoginViewModel> implements View.OnClickListener {

    /**
     * The layout is bound to this object, and submit reads the account and password from it, not
     * from the edit texts.
     */
    private final User input = new User();
    /**
     * True while the password shows as plain text; each tap on the eye flips it.
     */
    private boolean passwordShown;
    /**
     * Starts false on every new screen, so the agreement must be ticked again before each login
     * attempt.
     */
    private boolean agreed;

    @Override
    public LoginViewModel getViewModel() {
        return new ViewModelProvider(this).get(LoginViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_activity_login;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check runs right after super.onCreate. Returning early skips all view setup, because
        // openMain finishes this screen at once.
        if (!getIntent().getBooleanExtra("isNull", false) && !TextUtils.isEmpty(SaveDate.getInstance().getUser())) {
            openMain();
            return;
        }
        // Prefills the account with the account saved by the last successful login.
        input.setUserName(SaveDate.getInstance().getPhone());
        dataBinding.setUser(input);
        dataBinding.executePendingBindings();

        // Each clear button is visible only while its field holds text.
        watchClearButton(dataBinding.usernameEdit, dataBinding.usernameClear);
        watchClearButton(dataBinding.passwordEdit, dataBinding.passwordClear);
        dataBinding.usernameClear.setOnClickListener(this);
        dataBinding.passwordClear.setOnClickListener(this);
        dataBinding.passwordHint.setOnClickListener(this);
        dataBinding.loginSubmit.setOnClickListener(this);
        dataBinding.agreementRb.setOnClickListener(this);
        dataBinding.agreementTv.setOnClickListener(this);
        dataBinding.wjmmTv.setOnClickListener(this);

        // Any value on returnData means the login succeeded. Its content is ignored, and only the
        // main screen is opened.
        viewModel.returnData.observe(this, user -> openMain());
    }

    private void watchClearButton(EditText edit, View clear) {
        // The starting state is set here because the TextWatcher reacts only to later edits.
        clear.setVisibility(TextUtils.isEmpty(edit.getText()) ? View.INVISIBLE : View.VISIBLE);
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                clear.setVisibility(s.length() == 0 ? View.INVISIBLE : View.VISIBLE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.user_phone_clear) {
            dataBinding.usernameEdit.setText("");
        } else if (id == R.id.user_pass_clear) {
            dataBinding.passwordEdit.setText("");
        } else if (id == R.id.user_pass_hint_iv) {
            passwordShown = !passwordShown;
            // HideReturnsTransformationMethod shows the text; PasswordTransformationMethod masks
            // it.
            dataBinding.passwordEdit.setTransformationMethod(passwordShown
                    ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            // Puts the cursor back at the end of the password after the switch.
            dataBinding.passwordEdit.setSelection(dataBinding.passwordEdit.length());
        } else if (id == R.id.agreement_rb || id == R.id.agreement_tv) {
            // A radio button cannot be unchecked by a tap, so the tap toggles it here.
            agreed = !agreed;
            dataBinding.agreementRb.setChecked(agreed);
        } else if (id == R.id.wjmm_tv) {
            // Opens the forgot-password screen through its ARouter path.
            ARouter.getInstance().build("/mine/forgotPwd").navigation(this);
        } else if (id == R.id.login_submit) {
            submit();
        }
    }

    private void submit() {
        // A null account counts as empty, and spaces are trimmed, so an account of only "  " shows
        // the account toast.
        String userName = input.getUserName() == null ? "" : input.getUserName().trim();
        // The password is not trimmed, so spaces count as characters and are sent as typed.
        String password = input.getPwd() == null ? "" : input.getPwd();
        // Only the first check that fails shows its toast. For example, an empty account with no
        // agreement shows only "请输入账号".
        if (userName.isEmpty()) {
            ToastUtil.show("请输入账号");
        } else if (password.isEmpty()) {
            ToastUtil.show("请输入密码");
        } else if (!agreed) {
            ToastUtil.show("请先阅读并同意用户协议");
        } else {
            viewModel.login(userName, password);
        }
    }

    private void openMain() {
        // finish removes the login screen, so pressing back on the main screen does not return
        // here.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}

/*
 * Screen that changes the login password. A plain ChangePwdViewModel form is bound to the layout
 * and also handed to MineChangePwdViewModel, and the confirm button sends the current (first) and
 * new (second) password. On success the new password is stored through SaveDate, a toast is shown
 * and the screen closes; error messages are shown as toasts.
 */
package com.almevel.mine.password.change;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.util.SaveDate;
import com.almevel.comm.util.ToastUtil;
import com.almevel.mine.R;
import com.almevel.mine.databinding.MineActivityConfigChangePwdBinding;

/**
 * 修改密码: the current password, the new one twice.
 */
public class ChangePwdActivity extends BaseMvvmActivity<MineActivityConfigChangePwdBinding, MineChangePwdViewModel> {

    /**
     * Created with the activity, not kept by ViewModelProvider, so each new activity instance
     * starts with a fresh form.
     */
    private final ChangePwdViewModel form = new ChangePwdViewModel();

    @Override
    public MineChangePwdViewModel getViewModel() {
        return new ViewModelProvider(this).get(MineChangePwdViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_config_change_pwd;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("修改密码");
        showBack(true);
        // Starting the fields as empty strings means a tap before anything is typed sends ""
        // rather than null.
        form.setFirstPassword("");
        form.setSecondPassword("");
        form.thirdPassword = "";
        dataBinding.setViewModel(form);
        viewModel.setForm(form);
        dataBinding.confirmButton.setOnClickListener(v ->
                viewModel.changePassword(form.getFirstPassword(), form.getSecondPassword()));
        // The value delivered is the plain new password, which is what gets stored.
        viewModel.returnData.observe(this, newPwd -> {
            SaveDate.getInstance().setPWD(newPwd);
            ToastUtil.show("密码修改成功");
            finish();
        });
        viewModel.errorMsg.observe(this, ToastUtil::show);
    }
}

/*
 * Lets the user bind or change the account's mobile number. The screen adapts to whether a number
 * is already stored and asks the view model to send a code. It submits code and new number only
 * once the view model accepts the number. Send results arrive on LiveDatabus under CODE_EVENT and
 * are shown as a toast. The bound number arrives on returnData, is written into the in-memory user
 * and saved as JSON, and the screen closes.
 */
package com.almevel.mine.bindphone;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.User;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.base.livedatabus.SuccessStateEvent;
import com.almevel.base.util.SaveDate;
import com.almevel.comm.util.JsonUtil;
import com.almevel.comm.util.ToastUtil;
import com.almevel.mine.R;
import com.almevel.mine.databinding.MineActivityConfigChangePhoneBinding;

/**
 * 绑定手机：发验证码到新号码，凭验证码绑定；成功后保存到当前用户。
 */
public class BindPhoneActivity extends BaseMvvmActivity<MineActivityConfigChangePhoneBinding, MineBindPhoneViewModel> {

    @Override
    public MineBindPhoneViewModel getViewModel() {
        return new ViewModelProvider(this).get(MineBindPhoneViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_config_change_phone;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        User user = GlobalVariable.getInstance().getUser();
        // A null or empty mobile counts as no phone: the title asks to bind and the old-number row
        // is hidden.
        boolean hasPhone = !TextUtils.isEmpty(user.getMobile());
        setTitle(hasPhone ? "修改手机号" : "绑定手机号");
        showBack(true);
        dataBinding.oldPhoneLayout.setVisibility(hasPhone ? View.VISIBLE : View.GONE);
        dataBinding.oldPhone.setText(user.getMobile());
        dataBinding.sendButton.setOnClickListener(v ->
                viewModel.requestCode(dataBinding.newPhone.getText().toString().trim()));
        dataBinding.submitButton.setOnClickListener(v -> {
            String phone = dataBinding.newPhone.getText().toString().trim();
            if (viewModel.isValidNewPhone(phone)) {
                viewModel.bindPhone(dataBinding.number.getText().toString().trim(), phone);
            }
        });
        LiveDatabus.getInstance().with(MineBindPhoneViewModel.CODE_EVENT, SuccessStateEvent.class)
                .observe(this, event -> ToastUtil.show(event.getFailed() == null ? "验证码已发送" : event.getFailed()));
        viewModel.returnData.observe(this, this::onPhoneBound);
    }

    /**
     * Updates the shared User first and then saves the whole user as JSON, so the stored copy
     * matches memory before the screen finishes.
     */
    private void onPhoneBound(String phone) {
        User user = GlobalVariable.getInstance().getUser();
        user.setMobile(phone);
        SaveDate.getInstance().setUser(JsonUtil.toJson(user));
        ToastUtil.show("绑定成功");
        finish();
    }
}

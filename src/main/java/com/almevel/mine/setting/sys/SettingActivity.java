/*
 * Settings screen that shows the installed version name and opens the bind-phone, change-password
 * and about screens from their rows. The logout button hands this activity to LogoutUtils.
 */
package com.almevel.mine.setting.sys;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.almevel.base.base.view.BaseActivity;
import com.almevel.base.util.LogoutUtils;
import com.almevel.mine.R;
import com.almevel.mine.bindphone.BindPhoneActivity;
import com.almevel.mine.password.change.ChangePwdActivity;
import com.almevel.mine.setting.about.AboutActivity;
import com.almevel.mine.databinding.MineActivityConfigMainBinding;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity {

    private MineActivityConfigMainBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.mine_activity_config_main);
        setTitle("设置");
        showBack(true);
        binding.versionTv.setText(getVersionName());
        binding.changePhoneLayout.setOnClickListener(view -> startActivity(new Intent(this, BindPhoneActivity.class)));
        binding.changePwdLayout.setOnClickListener(view -> startActivity(new Intent(this, ChangePwdActivity.class)));
        binding.aboutLayout.setOnClickListener(view -> startActivity(new Intent(this, AboutActivity.class)));
        // 退出登录
        binding.logoutButton.setOnClickListener(view -> LogoutUtils.logout(this));
    }

    private String getVersionName() {
        try {
            // Flag 0 asks only for basic package info; versionName comes from this app's own
            // package.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, the version label stays blank instead of the screen failing.
            return "";
        }
    }
}

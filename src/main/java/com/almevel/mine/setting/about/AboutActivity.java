/*
 * About screen that binds its layout with DataBindingUtil, sets the title and back button, and
 * opens LogoutActivity when the account-cancellation row is tapped.
 */
package com.almevel.mine.setting.about;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.almevel.base.base.view.BaseActivity;
import com.almevel.mine.R;
import com.almevel.mine.databinding.MineActivityAboutBinding;

/**
 * 关于: the app's about rows; account cancellation opens LogoutActivity.
 */
public class AboutActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MineActivityAboutBinding binding = DataBindingUtil.setContentView(this, R.layout.mine_activity_about);
        setTitle("关于");
        showBack(true);
        binding.logoutAccountLayout.setOnClickListener(v -> startActivity(new Intent(this, LogoutActivity.class)));
    }
}

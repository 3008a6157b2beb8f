package com.almevel.mine.setting.teaching;

import android.os.Bundle;

import com.almevel.base.base.view.BaseActivity;
import com.almevel.mine.R;

/**
 * 教学设置
 */
public class TeachingSettingActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_teaching_setting);
        setTitle("教学设置");
        showBack(true);
    }
}

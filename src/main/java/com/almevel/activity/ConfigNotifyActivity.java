/*
 * Notification settings screen: four switches mirror the four flags of an AppNoticeConfig loaded
 * from AccountManager. Each toggle updates the matching flag, then saves the whole config twice:
 * as JSON through SaveDate and through AccountManager.saveNotifyConfig.
 */
package com.almevel.activity;

import android.os.Bundle;
import androidx.appcompat.widget.SwitchCompat;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.almevel.mumuclass.lib_common.base.BaseViewActivity;
import com.almevel.mumuclass.lib_common.entity.AppNoticeConfig;
import com.almevel.mumuclass.lib_common.utils.JsonUtils;
import com.almevel.mumuclass.lib_common.utils.SaveDate;
import com.almevel.template.R;

public class ConfigNotifyActivity extends BaseViewActivity implements
        CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.switch_1)
    SwitchCompat switch1;
    @BindView(R.id.switch_2)
    SwitchCompat switch2;
    @BindView(R.id.switch_3)
    SwitchCompat switch3;
    @BindView(R.id.switch_4)
    SwitchCompat switch4;
    /**
     * Shared by initSwitches and onCheckedChanged, so it must be loaded before any listener can
     * fire.
     */
    AppNoticeConfig notifyConfig;

    private void initSwitches() {
        notifyConfig = AccountManager.getNotifyConfig(this);
        switch1.setChecked(notifyConfig.isChecked1());
        switch2.setChecked(notifyConfig.isChecked2());
        switch3.setChecked(notifyConfig.isChecked3());
        switch4.setChecked(notifyConfig.isChecked4());

        // Listeners are attached only after the initial setChecked calls. Attached earlier,
        // restoring the saved state would trigger a save.
        switch1.setOnCheckedChangeListener(this);
        switch2.setOnCheckedChangeListener(this);
        switch3.setOnCheckedChangeListener(this);
        switch4.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config_notify);
        ButterKnife.bind(this);
        setBack(true);
        setTitle("消息通知");
        initSwitches();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.switch_1:
                notifyConfig.setChecked1(isChecked);
                break;
            case R.id.switch_2:
                notifyConfig.setChecked2(isChecked);
                break;
            case R.id.switch_3:
                notifyConfig.setChecked3(isChecked);
                break;
            case R.id.switch_4:
                notifyConfig.setChecked4(isChecked);
                break;
        }
        // The full config is written on every toggle, not just the changed flag, so both stores
        // always hold all four values.
        SaveDate.getInstence(this).setNoticeConfig(JsonUtils.jsonFromObject(notifyConfig));
        AccountManager.saveNotifyConfig(notifyConfig);
    }
}

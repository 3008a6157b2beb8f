/*
 * Group creation form with name, introduction and two checkboxes. Toggling the public box swaps
 * the hint text under it, and save closes the screen only when a group name has been entered.
 */
package com.almevel.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.almevel.mumuclass.lib_common.base.BaseViewActivity;
import com.almevel.base.view.TabToast;
import com.almevel.template.R;

public class CreateGroupsActivity extends BaseViewActivity {

    @BindView(R.id.cb_public)
    CheckBox mCbPublic;
    @BindView(R.id.edit_groups_name)
    EditText mEditGroupName;
    @BindView(R.id.edit_groups_introduction)
    EditText mEditGroupIntroduction;
    @BindView(R.id.cb_member_invite)
    CheckBox mCbMemberInviter;
    @BindView(R.id.second_desc)
    TextView mSecondDesc;
    /**
     * Title-bar text view, labelled "Save" and made visible in initTitleBar.
     */
    @BindView(R.id.include)
    TextView mTextbtn;

    private void initTitleBar() {
        setBack(true);
        setTitle(getResources().getString(R.string.new_create_groups));
        mTextbtn.setText("保存");
        mTextbtn.setVisibility(View.VISIBLE);
    }

    private void initListeners() {
        // The description changes only when the box is toggled; the layout's own text stays until
        // then.
        mCbPublic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mSecondDesc.setText("加入公开群需要群主同意");
                }else {
                    mSecondDesc.setText("开发群成员邀请");
                }
            }
        });
    }

    private void initReserved() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_groups);
        ButterKnife.bind(this);

        initTitleBar();
        initListeners();
        initReserved();
    }

    public void save(View view) {
        // TextUtils.isEmpty only rejects empty text, so a name made only of spaces passes and the
        // activity finishes. Nothing else from the form is read here.
        if (!TextUtils.isEmpty(mEditGroupName.getText().toString())) {
            finish();
        }else {
            TabToast.showTopMsg(this, "群名称不能为空");
        }
    }
}

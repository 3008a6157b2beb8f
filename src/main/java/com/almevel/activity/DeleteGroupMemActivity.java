/*
 * Screen for removing group members: it shows the title, sets the confirm button's label, and
 * fills the fl_content container with a SchoolAdminFragment.
 */
package com.almevel.activity;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.almevel.acfragment.SchoolAdminFragment;
import com.almevel.mumuclass.lib_common.base.BaseViewActivity;
import com.almevel.template.R;

public class DeleteGroupMemActivity extends BaseViewActivity {

    @BindView(R.id.text3)
    Button mBtnSure;

    private void initTitleBar() {
        setBack(true);
        setTitle("删除群成员");
        // The member count in the label is fixed text, not derived from any selection.
        mBtnSure.setText("删除( 2 人 )");
    }

    private void initFragment() {
        FragmentManager fm = getSupportFragmentManager();
        SchoolAdminFragment fragment = new SchoolAdminFragment();
        // replace puts this fragment in fl_content in place of any fragment already there.
        fm.beginTransaction().replace(R.id.fl_content,fragment).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_del_group_mem);
        ButterKnife.bind(this);

        initTitleBar();
        initFragment();
    }

}

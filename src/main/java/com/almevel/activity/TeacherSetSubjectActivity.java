/*
 * Hosts a screen where a teacher picks a subject or a class, with a semester selector on top and a
 * radio group that swaps one of two fragments into a frame. The radio listener, the fragment
 * manager and the fragment list are set up only after the semester view reports success, so tab
 * switches and semester changes depend on that callback having run first. A semester change
 * refreshes the fragment that matches the checked button's position. The class fragment is
 * registered on the default EventBus when the list is built and unregistered on destroy.
 */
package com.almevel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.almevel.acfragment.BaseFragment;
import com.almevel.acfragment.TeacherSetClassFragment;
import com.almevel.acfragment.TeacherSetSubjectFragment;
import com.almevel.mumuclass.lib_common.R;
import com.almevel.mumuclass.lib_common.base.BaseViewActivity;
import com.almevel.mumuview.view.SemesterTypeView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 老师设置学科以及班级
 */
public class TeacherSetSubjectActivity extends BaseViewActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.empty_tv)
    RadioButton setClassRb;
    @BindView(com.almevel.template.R.id.imageView_nodata)
    RadioButton setSubjectRb;
    @BindView(com.almevel.template.R.id.radioGroup_green)
    RadioGroup radioGroupGreen;
    @BindView(com.almevel.template.R.id.semester_view)
    public SemesterTypeView mTypeView;

    private FragmentManager fragmentManager;
    /**
     * Index 0 is the subject fragment and index 1 the class fragment; this order must match the
     * radio buttons, since both listeners use a button's child position directly as a list index.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList<>();

    private void initFragments() {
        fragments.clear();
        fragments.add(new TeacherSetSubjectFragment());
        fragments.add(new TeacherSetClassFragment());
        // Only the class fragment is registered, and onDestroy relies on it staying at index 1.
        EventBus.getDefault().register(fragments.get(1));//将fragment注册
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.almevel.template.R.layout.activity_teacher_set_subject);
        ButterKnife.bind(this);
        findViewById(com.almevel.template.R.id.menu_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        initTypeView();

    }

    private void initTypeView() {
        mTypeView.loadByType(SemesterTypeView.TYPE_TEACHER_YEAR);
        float scale = BaseViewActivity.getScreenScale(this);
        // The base margin of 84 is multiplied by the screen scale, so a scale of 1.5 gives 126
        // pixels.
        int marginLeft = (int) (84 * scale);
        mTypeView.setMagin(marginLeft);
        mTypeView.setOnChangeListener(new SemesterTypeView.OnChangeListener() {
            @Override
            public void onSelected(String yearId, String seId) {
                int checkedId = radioGroupGreen.getCheckedRadioButtonId();
                View radioBtn = radioGroupGreen.findViewById(checkedId);
                // The child position of the checked button selects the fragment to refresh.
                int nowCheckedId = radioGroupGreen.indexOfChild(radioBtn);

                // Skips the refresh when a semester change arrives before onSuccess has filled the
                // list.
                if (fragments != null && fragments.size() > 0) {
                    BaseFragment baseFragment = fragments.get(nowCheckedId);
                    baseFragment.refresh();
                }
            }

            @Override
            public void onSuccess() {
                // The listener is attached before the first button is checked, so the check below
                // fires onCheckedChanged and shows the first fragment.
                radioGroupGreen.setOnCheckedChangeListener(TeacherSetSubjectActivity.this);
                fragmentManager = getSupportFragmentManager();
                initFragments();

                ((RadioButton) radioGroupGreen.getChildAt(0)).setChecked(true);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The size check covers the case where onSuccess never ran, so there is nothing to
        // unregister.
        if (fragments.size() > 1) {
            EventBus.getDefault().unregister(fragments.get(1));//解除注册
        }
    }

    public static void start(Context context, Intent intent) {
        Intent starter = new Intent(context, TeacherSetSubjectActivity.class);
        // Extras from the given intent are copied onto the new one; a null intent starts the
        // screen with no extras.
        if (intent != null)
            starter.putExtras(intent);
        context.startActivity(starter);
    }

    private void goBack() {
        super.onBackPressed();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        View radioBtn = group.findViewById(checkedId);
        int nowCheckedId = group.indexOfChild(radioBtn);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes the fragment currently in the frame, so only one tab's fragment is
        // attached at a time.
        fragmentTransaction.replace(com.almevel.template.R.id.tea_set_subject_fl, fragments.get(nowCheckedId));
        fragmentTransaction.commit();
    }
}

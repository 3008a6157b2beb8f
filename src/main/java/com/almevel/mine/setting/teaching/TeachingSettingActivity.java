package com.almevel.mine.setting.teaching;

import android.os.Bundle;

import com.almevel.base.base.view.BaseActivity;
import com.almevel.mine.R;
import com.almevel.mine.databinding.MineActivityTeacherSetSubjectBinding;
import com.almevel.mine.setting.teaching.setsubject.SettingSubjectFragment;
import com.almevel.mumuview.view.SemesterTypeView;

/**
 * 教学设置: the school year and term on top, the taught subjects of that term below. The subject
 * list is added once the years have arrived, so that it loads for the chosen year.
 */
public class TeachingSettingActivity extends BaseActivity {

    /** Set when a taught class was removed; the subject list then reloads on the change message. */
    private static boolean classDel;

    private MineActivityTeacherSetSubjectBinding binding;
    private SettingSubjectFragment subjectFragment;

    public static boolean isClassDel() {
        return classDel;
    }

    public static void setClassDel(boolean del) {
        classDel = del;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MineActivityTeacherSetSubjectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle("教学设置");
        showBack(true);
        binding.semesterTypeView.setOnChangeListener(new SemesterTypeView.OnChangeListener() {
            @Override
            public void onSelected(String year, String period) {
                if (subjectFragment != null) {
                    subjectFragment.refreshFragment();
                }
            }

            @Override
            public void onSuccess() {
                if (subjectFragment == null) {
                    subjectFragment = SettingSubjectFragment.newInstance();
                    getSupportFragmentManager().beginTransaction().add(R.id.tea_set_subject_fl, subjectFragment).commitAllowingStateLoss();
                } else {
                    subjectFragment.refreshFragment();
                }
            }
        });
        binding.semesterTypeView.loadByType(SemesterTypeView.TYPE_TEACHER_YEAR);
    }

    /** The chosen school year ("" before the years have arrived). */
    public String getChooseType() {
        return binding.semesterTypeView.getChooseType();
    }

    /** The chosen term code, "001" or "002". */
    public String getStudyPeriod() {
        return binding.semesterTypeView.getStudyPeriod();
    }
}

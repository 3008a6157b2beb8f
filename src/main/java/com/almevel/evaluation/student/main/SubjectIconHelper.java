package com.almevel.evaluation.student.main;

import com.almevel.evaluation.R;

/**
 * The icon of a subject, found by its name. The resources hold one subject icon, which every
 * subject shows.
 */
public class SubjectIconHelper {

    private static final SubjectIconHelper INSTANCE = new SubjectIconHelper();

    private SubjectIconHelper() {
    }

    public static SubjectIconHelper getInstance() {
        return INSTANCE;
    }

    public int getIconRes(String subjectName) {
        return R.drawable.main_home_subject_deafult;
    }
}

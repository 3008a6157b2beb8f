/*
 * Loads the student's class evaluation summary and per-subject scores for a period by starting
 * both model requests, and the summary screen listens for the results on LiveDatabus under these
 * two key names.
 */
package com.almevel.evaluation.student.main;

import com.almevel.base.base.viewmodel.BaseViewModel;


public class StudentMainViewModel extends BaseViewModel<StudentMainModel, String> {


    public static final String TOP_DATA_KEY = "getTopData";
    public static final String SUBJECT_DATA_KEY = "getSubjectData";

    public StudentMainViewModel() {
        super(StudentMainModel.class);
    }

    public void loadData(String timeType) {
        model.loadTopData(timeType);
        model.loadSubjectData(timeType);
    }
}

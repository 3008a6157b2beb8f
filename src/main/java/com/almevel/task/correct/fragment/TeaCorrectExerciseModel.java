package com.almevel.task.correct.fragment;

import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;

/** Marking one question across students: as TeaCorrectStudentModel, the scores going to markingByQuestion. */
public class TeaCorrectExerciseModel extends TeaCorrectStudentModel {

    @Override
    protected String markingPath() {
        return HttpApiConst.TASK_TEACHER_MARKINGBYQUESTION_URL;
    }
}

package com.almevel.task.correct;

import com.almevel.base.bean.CorrectByStudent;

import java.util.List;

/** The students to mark, each with the questions the teacher marks. */
public class StudentListResult extends ListResult<CorrectByStudent> {

    public StudentListResult(boolean success, List<CorrectByStudent> data, String message, boolean goNext) {
        super(success, data, message, goNext);
    }
}

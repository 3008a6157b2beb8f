/*
 * Requests a subject's comments for a period and comment type through StudentSubjectModel; the
 * results are typed as a list of StudentCommentSBySubjectIdBean, which the subject screen observes
 * through returnData.
 */
package com.almevel.evaluation.student.subject;

import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.StudentCommentSBySubjectIdBean;

import java.util.List;


public class StudentSubjectViewModel extends BaseViewModel<StudentSubjectModel, List<StudentCommentSBySubjectIdBean>> {
    public StudentSubjectViewModel() {
        super(StudentSubjectModel.class);
    }

    public void loadComments(String timeType, String subjectId, String commentType) {
        model.loadComments(timeType, subjectId, commentType);
    }
}

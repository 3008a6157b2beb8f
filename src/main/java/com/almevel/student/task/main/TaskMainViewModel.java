/*
 * Front-end calls for the task main screen, each forwarding a subject query to the service model.
 * The study year is read once from SaveDate when the view model is built and then attached to
 * every year-scoped request, so a year changed later is not seen by this instance. The string
 * constants carry the names of the matching model methods.
 */
package com.almevel.student.task.main;

import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.util.SaveDate;


public class TaskMainViewModel extends BaseViewModel<TaskService, String> {
    /**
     * Set only in the constructor; loadStudentSubjectList is the one call that does not pass it.
     */
    public String studyYear;

    public static final String STUDENT_SUBJECT_LIST = "getStudentSubjectList";
    public static final String SUBJECT_STUDY_INFO = "getSubjectStudyInfo";
    public static final String TASK_RESOURCES = "getTaskResources";
    public static final String STUDENT_TASK_LIST = "getStudentTaskList";
    public static final String STUDENT_WRONG_NUM = "getStudentWrongNum";

    public TaskMainViewModel() {
        super(TaskService.class);
        studyYear = SaveDate.getInstance().getStudyYear();
    }

    /**
     * Takes no subject or year, so it lists every subject for the student.
     */
    public void loadStudentSubjectList() {
        model.getStudentSubjectList();
    }

    public void loadSubjectStudyInfo(String subjectId) {
        model.getSubjectStudyInfo(subjectId, studyYear);
    }

    public void loadTaskResources(String subjectId) {
        model.getTaskResources(subjectId, studyYear);
    }

    public void loadStudentTaskList(String subjectId) {
        model.getStudentTaskList(subjectId, studyYear);
    }

    /**
     * type is forwarded unchanged between the subject and the year; this class does not check its
     * values.
     */
    public void loadStudentWrongNum(String subjectId, String type) {
        model.getStudentWrongNum(subjectId, type, studyYear);
    }
}

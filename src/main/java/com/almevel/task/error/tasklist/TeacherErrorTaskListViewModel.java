/*
 * Serves the first step of the class wrong-question flow with three server calls for the signed-in
 * teacher. They fetch the subjects taught, the classes, and a page of tasks with wrong answers for
 * a chosen subject and class. Each call posts through the model into its own LiveData, read
 * through the matching getter, and each sends the teacher id from uid(). The subject request names
 * the PropertiesUtil.interfaces address, while the other two name none. The classes arrive as
 * plain text rather than as beans.
 */
package com.almevel.task.error.tasklist;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.ErExList;
import com.almevel.base.bean.TeaGiveLessons;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.almevel.task.TaskModel;

import java.util.ArrayList;

/** The class wrong questions' first step: the teacher's subjects and task classes, then the tasks with wrong answers. */
public class TeacherErrorTaskListViewModel extends BaseViewModel<TaskModel, Object> {

    private final MutableLiveData<ArrayList<TeaGiveLessons>> subjectsData = new MutableLiveData<>();
    private final MutableLiveData<String> classesData = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<ErExList>> taskListData = new MutableLiveData<>();

    public TeacherErrorTaskListViewModel() {
        super(TaskModel.class);
    }

    /**
     * The id is read from GlobalVariable on every request, so a user must be signed in before any
     * request runs; if getUser() returned null, the getUid() call would throw a
     * NullPointerException.
     */
    private static String uid() {
        return GlobalVariable.getInstance().getUser().getUid();
    }

    public void requestSubjects() {
        model.post(PropertiesUtil.interfaces, HttpApiConst.BASE_EDU_GETTEACHSUBJECTTREE, TaskModel.params("teacherId", uid()),
                model.new Into<ArrayList<TeaGiveLessons>>(subjectsData, false) {
                });
    }

    /**
     * context is not used; the result lands in classesData as a string for the caller to parse.
     */
    public void requestClasses(Context context) {
        model.post(HttpApiConst.TASK_TEACHER_WRONGQUESTION_SELECTCLASSES, TaskModel.params("teacherId", uid()),
                model.new Into<String>(classesData, false) {
                });
    }

    /**
     * Pages are fixed at ten rows, and page is the page number passed as text. showLoading goes to
     * Into unchanged, so each caller decides it per request, for example differently for a first
     * load and a next-page load.
     */
    public void requestTaskList(Context context, String subjectId, String classId, String page, boolean showLoading) {
        model.post(HttpApiConst.TASK_TEACHER_WRONGQUESTION_SELECTTASKS, TaskModel.params("teacherId", uid(), "subjectId", subjectId,
                "classId", classId, "page", page, "rows", "10"), model.new Into<ArrayList<ErExList>>(taskListData, showLoading) {
        });
    }

    public MutableLiveData<ArrayList<TeaGiveLessons>> getSubjectsData() {
        return subjectsData;
    }

    public MutableLiveData<String> getClassesData() {
        return classesData;
    }

    public MutableLiveData<ArrayList<ErExList>> getTaskListData() {
        return taskListData;
    }
}

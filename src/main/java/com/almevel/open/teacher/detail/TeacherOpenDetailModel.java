/*
 * Sends the teacher-side requests for an open task through the inherited post helper. Each request
 * carries a form built from key and value pairs, and its reply goes to an Into callback bound to
 * the caller's LiveData. The finish and delete calls also add the signed-in user's uid, which is
 * read again on every call.
 */
package com.almevel.open.teacher.detail;

import androidx.lifecycle.MutableLiveData;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.bean.ClassesBean;
import com.almevel.base.bean.OpenTaskFinishedStudentBean;
import com.almevel.base.bean.OpenTaskTeacherDetailsBean;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.almevel.task.TaskModel;

import java.util.ArrayList;

/**
 * The teacher's open-task detail: its classes, a class's detail and submitted answers, reminding,
 * collecting and deleting. Each result goes to the LiveData its view model hands in.
 */
public class TeacherOpenDetailModel extends TaskModel {

    /**
     * Reads the uid on each call, never caching it. It dereferences getUser() directly, so a user
     * must be signed in before finishTask or deleteTask runs.
     */
    private static String teacherId() {
        return GlobalVariable.getInstance().getUser().getUid();
    }

    public void loadClasses(String taskId, MutableLiveData<ArrayList<ClassesBean>> live) {
        post(HttpApiConst.TASK_TEACHER_GETTASKCLASSES, params("taskId", taskId), new Into<ArrayList<ClassesBean>>(live, true) {
        });
    }

    public void loadOpenTaskDetail(String taskId, String classId, MutableLiveData<OpenTaskTeacherDetailsBean> live) {
        post(HttpApiConst.TASK_OPEN_GETTASKDETAIL_URL, params("taskId", taskId, "classId", classId), new Into<OpenTaskTeacherDetailsBean>(live, false) {
        });
    }

    public void loadFinishedStudents(String taskId, String classId, MutableLiveData<ArrayList<OpenTaskFinishedStudentBean>> live) {
        post(HttpApiConst.TASK_OPEN_GETOPENTASKSTUDENTDETAIL_URL, params("taskId", taskId, "classId", classId),
                new Into<ArrayList<OpenTaskFinishedStudentBean>>(live, false) {
                });
    }

    public void loadRemindStudents(String taskId, String classId, MutableLiveData<String> live) {
        post(HttpApiConst.TASK_OPEN_REMIND_URL, params("taskId", taskId, "classId", classId), new Into<String>(live, true) {
        });
    }

    public void finishTask(String taskId, MutableLiveData<String> live) {
        // This request and deleteTask send the same uid under different keys: teacherId here and
        // uid there. Keep each key as it stands when editing either request.
        post(HttpApiConst.TASK_TEACHER_FINISHTASK, params("taskId", taskId, "teacherId", teacherId()), new Into<String>(live, true) {
        });
    }

    public void deleteTask(String taskId, MutableLiveData<String> live) {
        post(HttpApiConst.TASK_TEACHER_DELETETASK, params("taskId", taskId, "uid", teacherId()), new Into<String>(live, true) {
        });
    }
}

/*
 * Sends the detail screen's POST requests. Each method pairs an HttpApiConst endpoint with
 * alternating key and value parameters and an Into built on the caller's MutableLiveData. No
 * method returns data; callers observe the LiveData they pass in.
 */
package com.almevel.task.detail;

import androidx.lifecycle.MutableLiveData;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.bean.ClassesBean;
import com.almevel.base.bean.TeacherTaskDetial;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.almevel.task.TaskModel;

import java.util.ArrayList;

/** The detail screen's requests: the task (of one class or all), its classes, remind, collect and delete. */
public class TaskDetailModel extends TaskModel {

    private String uid() {
        // Read on each call, so finishTask and deleteTask send whichever user is current at that
        // moment.
        return GlobalVariable.getInstance().getUser().getUid();
    }

    public void loadTaskDetail(String taskId, String classId, MutableLiveData<TeacherTaskDetial> live) {
        post(HttpApiConst.TASK_TEACHER_GETTASKDETAIL_URL, params("taskId", taskId, "classId", classId),
                new Into<TeacherTaskDetial>(live, true) {
                });
    }

    public void loadEduClass(String taskId, MutableLiveData<ArrayList<ClassesBean>> live) {
        // The only request here that passes false as Into's second argument; the others pass true.
        post(HttpApiConst.TASK_TEACHER_GETTASKCLASSES, params("taskId", taskId), new Into<ArrayList<ClassesBean>>(live, false) {
        });
    }

    public void remindStudent(String taskId, String classId, MutableLiveData<String> live) {
        post(HttpApiConst.TASK_OPEN_REMIND_URL, params("taskId", taskId, "classId", classId), new Into<String>(live, true) {
        });
    }

    public void finishTask(String taskId, MutableLiveData<String> live) {
        // Sends the current uid under the key teacherId, while deleteTask sends the same value
        // under the key uid.
        post(HttpApiConst.TASK_TEACHER_FINISHTASK, params("taskId", taskId, "teacherId", uid()), new Into<String>(live, true) {
        });
    }

    public void deleteTask(String taskId, MutableLiveData<String> live) {
        post(HttpApiConst.TASK_TEACHER_DELETETASK, params("taskId", taskId, "uid", uid()), new Into<String>(live, true) {
        });
    }
}

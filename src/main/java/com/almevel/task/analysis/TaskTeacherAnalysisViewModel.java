/*
 * Loads the two choices for the class analysis, the subjects the logged-in teacher teaches and the
 * teacher's classes, each by posting to the interfaces base URL with the teacher's uid and
 * delivering the reply into its own LiveData for the screen to observe. The two loads are
 * independent and may be called in any order.
 */
package com.almevel.task.analysis;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.TeaGiveLessons;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.almevel.task.TaskModel;

import java.util.ArrayList;

/** The class analysis' choices: the subjects the teacher teaches and the teacher's classes ({classes}). */
public class TaskTeacherAnalysisViewModel extends BaseViewModel<TaskModel, Object> {

    private final MutableLiveData<ArrayList<TeaGiveLessons>> subjectsLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> classesLiveData = new MutableLiveData<>();

    public TaskTeacherAnalysisViewModel() {
        super(TaskModel.class);
    }

    /**
     * Read from the global user on every call, so a user must be logged in before either load
     * runs.
     */
    private static String uid() {
        return GlobalVariable.getInstance().getUser().getUid();
    }

    public void loadSubjects(Context context) {
        // The subject tree arrives already typed as a list of TeaGiveLessons through model's Into
        // wrapper.
        model.post(PropertiesUtil.interfaces, HttpApiConst.BASE_EDU_GETTEACHSUBJECTTREE, TaskModel.params("teacherId", uid()),
                model.new Into<ArrayList<TeaGiveLessons>>(subjectsLiveData, false) {
                });
    }

    public void loadClasses() {
        // Unlike the subjects, the classes reply is kept as a raw String, so observers must parse
        // it themselves.
        model.post(PropertiesUtil.interfaces, HttpApiConst.BASE_EDU_GETCLASSES_URL, TaskModel.params("teacherId", uid()),
                model.new Into<String>(classesLiveData, false) {
                });
    }

    public MutableLiveData<ArrayList<TeaGiveLessons>> getSubjectsLiveData() {
        return subjectsLiveData;
    }

    public MutableLiveData<String> getClassesLiveData() {
        return classesLiveData;
    }
}

/*
 * Loads a task's marking lists, either by student or by question, each time showing a loading
 * state and posting a StudentListResult or QuestionListResult into its own LiveData. A success
 * carries the data and asks the screen to move on only when the load was a reload; a failure
 * carries the server's message with no data and never asks to move on.
 */
package com.almevel.task.correct;

import androidx.lifecycle.MutableLiveData;

import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.CorrectByStudent;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.http.BaseBallBack;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.almevel.task.TaskModel;

import java.util.ArrayList;

/** The marking lists of a task: by student or by question; a reload (after a score) asks to move on. */
public class TaskCorrectViewModel extends BaseViewModel<TaskModel, Object> {

    private final MutableLiveData<StudentListResult> studentListResult = new MutableLiveData<>();
    private final MutableLiveData<QuestionListResult> questionListResult = new MutableLiveData<>();

    public TaskCorrectViewModel() {
        super(TaskModel.class);
    }

    /**
     * isReload marks a load made after a score was given; it only travels into goNext on success.
     */
    public void loadStudentList(String taskId, String packageId, boolean isReload) {
        // onLoading here is matched by onLoadComplete in onFinish below.
        onLoading("加载中...");
        model.post(HttpApiConst.TASK_TEACHER_GETCORRECTEBYSTUDENT, TaskModel.params("taskId", taskId, "packageId", packageId),
                new BaseBallBack<ArrayList<CorrectByStudent>>(false) {
                    @Override
                    public void onSuccess2000(ArrayList<CorrectByStudent> data) {
                        // A null reply still counts as success here and is passed on as null data.
                        TaskModel.set(studentListResult, new StudentListResult(true, data, null, isReload));
                    }

                    @Override
                    public void otherCode(String msg, int code, boolean showMsg) {
                        // goNext is false on failure whatever isReload was, so a failed reload
                        // does not move the screen on.
                        TaskModel.set(studentListResult, new StudentListResult(false, null, msg, false));
                    }

                    @Override
                    public void onFinish() {
                        // Clears the loading state that the start of this load showed.
                        onLoadComplete();
                    }
                });
    }

    /**
     * The same flow as loadStudentList, for the list by question.
     */
    public void loadQuestionList(String taskId, String packageId, boolean isReload) {
        onLoading("加载中...");
        model.post(HttpApiConst.TASK_TEACHER_GETCORRECTEDBYQUESTION, TaskModel.params("taskId", taskId, "packageId", packageId),
                new BaseBallBack<ArrayList<ResQuestionListBean>>(false) {
                    @Override
                    public void onSuccess2000(ArrayList<ResQuestionListBean> data) {
                        TaskModel.set(questionListResult, new QuestionListResult(true, data, null, isReload));
                    }

                    @Override
                    public void otherCode(String msg, int code, boolean showMsg) {
                        TaskModel.set(questionListResult, new QuestionListResult(false, null, msg, false));
                    }

                    @Override
                    public void onFinish() {
                        onLoadComplete();
                    }
                });
    }

    public MutableLiveData<StudentListResult> getStudentListResult() {
        return studentListResult;
    }

    public MutableLiveData<QuestionListResult> getQuestionListResult() {
        return questionListResult;
    }
}

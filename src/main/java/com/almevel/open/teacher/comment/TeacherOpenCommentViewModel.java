package com.almevel.open.teacher.comment;

import androidx.lifecycle.MutableLiveData;

import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.TeacherCommentBean;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.almevel.open.OpenTaskModel;
import com.zhouyou.http.model.UploadFile;

import java.util.List;
import java.util.Map;

/**
 * 教师点评开放任务: saves the comment (commentInfo as JSON, a new picture as a file) and hands
 * back the comment as stored.
 */
public class TeacherOpenCommentViewModel extends BaseViewModel<OpenTaskModel, Object> {

    private final MutableLiveData<TeacherCommentBean> commentData = new MutableLiveData<>();

    public TeacherOpenCommentViewModel() {
        super(OpenTaskModel.class);
    }

    /** showLoading: a loading dialog of the view model's own, when the screen shows none. */
    public void saveComment(Map<String, String> params, List<UploadFile> files, boolean showLoading) {
        model.post(HttpApiConst.TASK_OPEN_MARKBYSTUDENT_URL, params, files, model.new Into<TeacherCommentBean>(commentData, showLoading) {
        });
    }

    public MutableLiveData<TeacherCommentBean> getCommentData() {
        return commentData;
    }
}

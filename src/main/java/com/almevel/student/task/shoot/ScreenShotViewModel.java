/*
 * Forwards answer submission and answer file uploads from the screen-shot screen straight to
 * ScreenShotModel. The base class is typed by that model and by OpenTaskStudentDetailsBean.
 */
package com.almevel.student.task.shoot;

import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.OpenTaskStudentDetailsBean;
import com.zhouyou.http.model.UploadFile;

import java.util.List;


public class ScreenShotViewModel extends BaseViewModel<ScreenShotModel, OpenTaskStudentDetailsBean> {
    public static final String UPLOAD_ANSWER_TAG = "uploadAnswer";

    public ScreenShotViewModel() {
        super(ScreenShotModel.class);
    }

    public void submitAnswer(boolean isSubmit, boolean interactType, String content) {
        model.submitAnswer(isSubmit,interactType,content);
    }

    public void uploadFiles(boolean isSubmit, String content,String scheduleId,List<UploadFile> uploadFiles) {
        // The arguments go to uploadAnswer unchanged and in the same order, with the file list
        // passed as given.
        model.uploadAnswer(isSubmit,content,scheduleId,uploadFiles);
    }
}

package com.almevel.prepare.detail;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.PersonalLessonsBean;

import java.io.File;
import java.util.ArrayList;

/**
 * The personal lesson plan's images: the list, the ones just uploaded, and the position of the
 * one just deleted.
 */
public class LessonsViewModel extends BaseViewModel<LessonsDetailModel, ArrayList<PersonalLessonsBean>> {

    private final MutableLiveData<ArrayList<PersonalLessonsBean>> lessons = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<PersonalLessonsBean>> uploadResult = new MutableLiveData<>();
    private final MutableLiveData<Integer> deleteResult = new MutableLiveData<>();

    public LessonsViewModel() {
        super(LessonsDetailModel.class);
    }

    public LiveData<ArrayList<PersonalLessonsBean>> getLessons() {
        return lessons;
    }

    public LiveData<ArrayList<PersonalLessonsBean>> getUploadResult() {
        return uploadResult;
    }

    public LiveData<Integer> getDeleteResult() {
        return deleteResult;
    }

    /** The app keeps no reply cache, so every load asks the server. */
    public void loadLessons(String lessonId, boolean cache) {
        model.loadLessons(lessonId, lessons);
    }

    public void uploadFiles(String lessonId, ArrayList<File> files) {
        model.uploadLessonPics(lessonId, files, uploadResult);
    }

    public void deleteFile(int position, String uid, String fileId) {
        model.deleteLessonPic(position, uid, fileId, deleteResult);
    }
}

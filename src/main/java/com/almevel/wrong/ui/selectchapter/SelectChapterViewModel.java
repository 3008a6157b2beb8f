/*
 * Loads the chapter tree from the teacher or the student endpoint. Both go through one private
 * load into the single chapterData, so the latest reply replaces any earlier one for observers.
 */
package com.almevel.wrong.ui.selectchapter;

import androidx.lifecycle.MutableLiveData;

import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.WrongQuestionChapter;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.wrong.util.WrongModel;

import java.util.ArrayList;
import java.util.Map;

/** The chapters (by book) that a class's or the student's wrong questions come from. */
public class SelectChapterViewModel extends BaseViewModel<WrongModel, Object> {

    private final MutableLiveData<ArrayList<WrongQuestionChapter>> chapterData = new MutableLiveData<>();

    public SelectChapterViewModel() {
        super(WrongModel.class);
    }

    /**
     * The two variants differ only in path; params pass through unchanged.
     */
    public void loadClassChapters(Map<String, String> params) {
        load("api/wrongQuestion/teacher/getChapterByClassAndSubjectId", params);
    }

    public void loadStudentChapters(Map<String, String> params) {
        load("api/wrongQuestion/student/getChapterByClassAndSubjectId", params);
    }

    private void load(String path, Map<String, String> params) {
        model.load(PropertiesUtil.wrong, path, params, true, model.new Into<ArrayList<WrongQuestionChapter>>(chapterData) {
        });
    }

    public MutableLiveData<ArrayList<WrongQuestionChapter>> getChapterData() {
        return chapterData;
    }
}

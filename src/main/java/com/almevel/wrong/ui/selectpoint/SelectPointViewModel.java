/*
 * Loads knowledge points from the teacher or the student endpoint. Both go through one private
 * load into the single pointList, so the latest reply replaces any earlier one for observers.
 */
package com.almevel.wrong.ui.selectpoint;

import androidx.lifecycle.MutableLiveData;

import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.WrongQuestionPoint;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.wrong.util.WrongModel;

import java.util.ArrayList;
import java.util.Map;

/** The knowledge points of a class's or the student's wrong questions. */
public class SelectPointViewModel extends BaseViewModel<WrongModel, Object> {

    private final MutableLiveData<ArrayList<WrongQuestionPoint>> pointList = new MutableLiveData<>();

    public SelectPointViewModel() {
        super(WrongModel.class);
    }

    public void loadClassPoints(Map<String, String> params) {
        load("api/wrongQuestion/teacher/getPointByClassAndSubjectId", params);
    }

    public void loadStudentPoints(Map<String, String> params) {
        load("api/wrongQuestion/student/getPointByClassAndSubjectId", params);
    }

    /**
     * The loading flag is on for both routes, and the anonymous Into carries the
     * ArrayList<WrongQuestionPoint> type for the reply.
     */
    private void load(String path, Map<String, String> params) {
        model.load(PropertiesUtil.wrong, path, params, true, model.new Into<ArrayList<WrongQuestionPoint>>(pointList) {
        });
    }

    public MutableLiveData<ArrayList<WrongQuestionPoint>> getPointList() {
        return pointList;
    }
}

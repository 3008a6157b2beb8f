package com.almevel.prepare.lessonlist;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.PeriodBean;
import com.almevel.base.bean.PeriodBeanNew;
import com.almevel.base.bean.ResourceId;
import com.almevel.prepare.detail.LessonsDetailModel;

import java.util.ArrayList;

/**
 * The lesson list's data: the lessons of the chosen node, a reload request after a lesson is
 * created, the answer to a delete (whether the lesson must be confirmed first) and the deletion.
 */
public class PrepareLessonListViewModel extends BaseViewModel<LessonsDetailModel, ArrayList<PeriodBeanNew>> {

    private final MutableLiveData<ArrayList<PeriodBeanNew>> periods = new MutableLiveData<>();
    private final MutableLiveData<String> refresh = new MutableLiveData<>();
    private final MutableLiveData<PeriodActionEvent> deleteResult = new MutableLiveData<>();
    private final MutableLiveData<String> deleted = new MutableLiveData<>();

    public PrepareLessonListViewModel() {
        super(LessonsDetailModel.class);
    }

    public LiveData<ArrayList<PeriodBeanNew>> periodsLiveData() {
        return periods;
    }

    public LiveData<String> refreshLiveData() {
        return refresh;
    }

    public LiveData<PeriodActionEvent> deleteResultLiveData() {
        return deleteResult;
    }

    public LiveData<String> deletedLiveData() {
        return deleted;
    }

    public void loadPeriods(Context context, ResourceId resourceId) {
        model.loadPeriods(resourceId, periods);
    }

    public void createLesson(Context context, ResourceId resourceId, String name) {
        model.createLesson(resourceId, name, refresh);
    }

    /** Asks first whether the lesson holds anything; the answer comes on deleteResultLiveData. */
    public void removePeriod(PeriodBean bean) {
        model.checkEdited(bean, deleteResult);
    }

    public void deleteLesson(PeriodBean bean) {
        if (bean != null) {
            model.deleteLesson(bean, deleted);
        }
    }
}

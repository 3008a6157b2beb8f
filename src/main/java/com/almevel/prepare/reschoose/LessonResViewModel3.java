package com.almevel.prepare.reschoose;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.QuestionGroupBean;
import com.almevel.base.bean.ResourceId;
import com.almevel.prepare.detail.LessonsDetailModel;

/**
 * The teacher's exercise packages to add to a lesson: created, favourite or shared ones.
 */
public class LessonResViewModel3 extends BaseViewModel<LessonsDetailModel, QuestionGroupBean> {

    private final MutableLiveData<QuestionGroupBean> packageData = new MutableLiveData<>();

    public LessonResViewModel3() {
        super(LessonsDetailModel.class);
    }

    public LiveData<QuestionGroupBean> getPackageData() {
        return packageData;
    }

    /** showLoading: a loading dialog while the page loads (the pull-to-refresh header shows otherwise). */
    public void loadPackages(ResourceId resourceId, String tabType, String page, boolean showLoading) {
        if (showLoading) {
            onLoading("加载中...");
        }
        model.loadPackages(resourceId, tabType, page, packageData);
    }
}

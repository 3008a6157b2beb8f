package com.almevel.main.homepage.teacher;

import androidx.lifecycle.MutableLiveData;

import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.ResQuestionListBean;

import java.util.List;

/**
 * Teacher home page view model. It owns one ClassStatsModel that the class figure loads fill and
 * publish.
 */
public class TeacherHomeViewModel extends BaseViewModel<TeacherHomeModel, String> {

    /**
     * 请求图片数据key
     */
    public static final String IMG_DATA_KEY = "getImgData";
    /**
     * 请求授课科目
     */
    public static final String SUBJECT_DATA_KEY = "getSubjectData";
    /**
     * 请求授课班级
     */
    public static final String CLASS_DATA_KEY = "getClassData";
    public static final String BASKET_INFO_KEY = "getBasketInfo";
    /**
     * The same ClassStatsModel instance is handed to all three class figure loads, together with
     * the LiveData that publishes it.
     */
    private final ClassStatsModel classStats = new ClassStatsModel();
    private final MutableLiveData<ClassStatsModel> classStatsLiveData = new MutableLiveData<>();

    public TeacherHomeViewModel() {
        super(TeacherHomeModel.class);
        // The LiveData holds the figures from construction on, so observers get an object even
        // before any load.
        classStatsLiveData.setValue(classStats);
    }

    /**
     * 消息盒标为已读
     */
    public void readMessageBox(String boxId) {
        model.readMessageBox(boxId);
    }

    /**
     * 老师-试题篮
     */
    public void loadQuestionBasket() {
        model.loadQuestionBasket();
    }

    /**
     * 老师-授课班级
     */
    public void loadClassData() {
        model.loadClassData();
    }

    public MutableLiveData<ClassStatsModel> getClassStatsLiveData() {
        return classStatsLiveData;
    }

    /**
     * Counts questions, where a complex question counts as the number of its sub-questions. For
     * example, one plain question plus one complex question with 3 sub-questions gives 4. A
     * complex question with no sub-questions adds 0.
     */
    public int countQuestions(List<ResQuestionListBean> list) {
        int count = 0;
        for (ResQuestionListBean questionListBean : list) {
            if (questionListBean.isComlex()) {
                count += questionListBean.getSubQuestions().size();
            } else {
                count++;
            }
        }
        return count;
    }

    /**
     * 获取活动轮播图
     */
    public void loadBannerImages(String type) {
        model.loadBannerImages(type);
    }

    public void loadTeachSubjects() {
        model.loadTeachSubjects();
    }

    public void loadTaskCounts() {
        model.loadTaskCounts(classStats, classStatsLiveData);
    }

    public void loadCommentScore() {
        model.loadCommentScore(classStats, classStatsLiveData);
    }

    public void loadRecordCount() {
        model.loadRecordCount(classStats, classStatsLiveData);
    }


}

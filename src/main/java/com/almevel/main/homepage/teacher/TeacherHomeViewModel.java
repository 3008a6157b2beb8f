package com.almevel.main.homepage.teacher;

import androidx.lifecycle.MutableLiveData;

import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.ResQuestionListBean;

import java.util.List;

/**
 * Teacher home page view model. It owns one basket object that the basket loads fill and publish.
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
     * The same ClassStatsModel instance is handed to all three basket loads, together with the
     * LiveData that publishes it.
     */
    private final ClassStatsModel basketData = new ClassStatsModel();
    private final MutableLiveData<ClassStatsModel> basketLiveData = new MutableLiveData<>();

    public TeacherHomeViewModel() {
        super(TeacherHomeModel.class);
        // The LiveData holds the basket from construction on, so observers get an object even
        // before any basket load.
        basketLiveData.setValue(basketData);
    }

    /**
     * 获得图片的数据
     */
    public void loadImgData(String id) {
        model.loadImgData(id);
    }

    /**
     * 老师-授课科目
     */
    public void loadSubjectData() {
        model.loadSubjectData();
    }

    /**
     * 老师-授课班级
     */
    public void loadClassData() {
        model.loadClassData();
    }

    public MutableLiveData<ClassStatsModel> getBasketLiveData() {
        return basketLiveData;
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
     * 获取basket信息(老师)
     */
    public void loadBasketInfo(String token) {
        model.loadBasketInfo(token);
    }

    public void loadSubjectBasket() {
        model.loadSubjectBasket();
    }

    public void loadBasketFirst() {
        model.loadBasketFirst(basketData, basketLiveData);
    }

    public void loadBasketSecond() {
        model.loadBasketSecond(basketData, basketLiveData);
    }

    public void loadBasketThird() {
        model.loadBasketThird(basketData, basketLiveData);
    }


}

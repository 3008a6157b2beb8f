/*
 * Forwards mark, wrong-question loading and remark requests unchanged to the ExercisesModel that
 * BaseViewModel builds from the class passed to super. The view model keeps no state of its own,
 * and its result type is a list of WrongQuestionInfos.
 */
package com.almevel.question.group.exercises.detail;

import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.wrong.WrongQuestionInfos;

import java.util.List;


public class ExercisesViewModel extends BaseViewModel<ExercisesModel, List<WrongQuestionInfos>>{
    public static final String MARK_KEY = "mark";
    public ExercisesViewModel() {
        super(ExercisesModel.class);
    }

    /**
     * 保存标签
     */
    public void markQuestion(String questionId, String subQuestionIds) {
        model.saveMark(questionId, subQuestionIds);
    }

    public void loadWrongQuestionInfo(String questionId, String status) {
        model.loadWrongQuestionInfo(questionId, status);
    }

    public void saveRemark(String recordId, String remark) {
        model.saveRemark(recordId, remark);
    }
}

/*
 * Handles the two requests of the add-comment screen: submitting a new comment, and fetching
 * categories, whose list type is this view model's result data. It passes each request to
 * EvaluateModel.
 */
package com.almevel.evaluation.teacher.add;

import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.ClassroomCommentCategorysBean;

import java.util.List;

import com.almevel.evaluation.teacher.EvaluateModel;

public class EvaluateAddViewModel extends BaseViewModel<EvaluateModel, List<ClassroomCommentCategorysBean>> {

    /**
     * Bus channel the add screen observes for the submit result.
     */
    public static final String ADD_COMMENT_KEY = "addComment";

    public EvaluateAddViewModel() {
        super(EvaluateModel.class);
    }

    public void addComment(AddCommentParams params) {
        model.submitComment(params);
    }

    public void loadCategories() {
        model.fetchCategories();
    }
}

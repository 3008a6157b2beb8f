/*
 * Passes exercise-package paging and deletion requests straight to the ExercisesListModel built by
 * the base class. The list screen observes the DataListBeans result, and it listens on LiveDatabus
 * under DEL_PACK_EVENT for each deleted DataBean.
 */
package com.almevel.question.group.exercises.list;

import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.DataBean;
import com.almevel.base.bean.DataListBeans;


public class ExercisesListViewModel extends BaseViewModel<ExercisesListModel, DataListBeans>{
    /**
     * LiveDatabus key that TeaCreateExercisesListActivity subscribes to with DataBean.class,
     * removing that row each time a value arrives.
     */
    public static final String DEL_PACK_EVENT = "elDelPack";

    public ExercisesListViewModel() {
        super(ExercisesListModel.class);
    }

    public void loadPackages(boolean clean, String questionPageType, String subjectId, String typeFilter,
                             String categoryFilter, String listFilter, int pageIndex) {
        model.loadPackages(clean, questionPageType, subjectId, typeFilter, categoryFilter, listFilter, pageIndex);
    }

    /**
     * 删除习题包
     */
    public void deleteBean(DataBean bean) {
        model.deleteBean(bean);
    }
}

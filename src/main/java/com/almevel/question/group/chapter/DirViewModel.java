/*
 * Forwards chapter and point loading requests unchanged to the inherited model, whose type is
 * DirModel as passed to the superclass constructor; the methods return nothing, so results reach
 * callers by another route.
 */
package com.almevel.question.group.chapter;

import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.PackageNewBean;


public class DirViewModel extends BaseViewModel<DirModel, PackageNewBean> {

    public static final String CHAPTER_ACTION = "questionGetChapter";
    public static final String POINT_ACTION = "questionGetPoint";

    public DirViewModel() {
        super(DirModel.class);
    }

    private void storeParams(String action, String params) {
        model.saveParams(action, params);
    }

    /**
     * 加载章节
     */
    public void loadChapters(String bookId) {
        model.getChapters(bookId);
    }

    /**
     * 加载考点
     */
    public void loadPoints(int type, String nodeId, String difficulty, String questionType, int pageIndex, String source) {
        model.getPoints(type, nodeId, difficulty, questionType, pageIndex, source);
    }



}

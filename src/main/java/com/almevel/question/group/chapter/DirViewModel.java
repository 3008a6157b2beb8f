package com.almevel.question.group.chapter;

import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.PackageNewBean;


/**
 * Forwards chapter and point requests to DirModel. Results are typed as PackageNewBean.
 */
public class DirViewModel extends BaseViewModel<DirModel, PackageNewBean> {

    public static final String CHAPTER_ACTION = "questionGetChapter";
    public static final String POINT_ACTION = "questionGetPoint";

    public DirViewModel() {
        super(DirModel.class);
    }

    /**
     * Saves params in the model under the given action key.
     */
    private void storeParams(String action, String params) {
        model.saveParams(action, params);
    }

    /**
     * 加载章节
     */
    public void loadChapters(String packageuuid) {
        model.getChapters(packageuuid);
    }

    /**
     * 加载考点
     */
    public void loadPoints(int coursecode, String packageuuid, String chapteruuid, String soucetype, int type, String appIds) {
        model.getPoints(coursecode, packageuuid, chapteruuid, soucetype, type, appIds);
    }



}

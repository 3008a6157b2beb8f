/*
 * View model for the self-study task screens, passing a subject and a classify code straight to
 * the service model.
 */
package com.almevel.student.task.self;

import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.StudentSelfTaskBeans;


public class SelfStudyViewModel extends BaseViewModel<SelfStudyService, StudentSelfTaskBeans> {

    /**
     * The live-task screen passes SELF_STUDY_CODE and the history screen passes
     * SELF_STUDY_RECORD_CODE.
     */
    public static final String SELF_STUDY_CODE = "003";
    public static final String SELF_STUDY_RECORD_CODE = "005";

    public SelfStudyViewModel() {
        super(SelfStudyService.class);
    }

    /**
     * 获取自主学习任务
     *
     * @param subjectId 科目id
     * @param classify  学习类型 003：当前任务；005：历史记录
     */
    public void loadSelfTaskList(String subjectId, String classify) {
        model.getSelfTaskList(subjectId, classify);
    }
}

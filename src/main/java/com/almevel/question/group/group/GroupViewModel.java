/*
 * Relays a paged pack-list query with all its filter codes to GroupRepository. Loaded
 * QuestionGroupBean pages come back through returnData, which QuestionGroupActivity observes, and
 * showLoading and pageIndex pass through untouched.
 */
package com.almevel.question.group.group;

import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.QuestionGroupBean;


public class GroupViewModel extends BaseViewModel<GroupRepository, QuestionGroupBean> {


    public GroupViewModel() {
        super(GroupRepository.class);
    }

    public void loadGroups(boolean showLoading, String source, String subjectId, String studyPhase, String packType,
                           String gradeCode, String termCode, String chooseCode, int sort, int pageIndex) {
        model.loadGroups(showLoading, source, subjectId, studyPhase, packType, gradeCode, termCode,
                chooseCode, sort, pageIndex);
    }
}

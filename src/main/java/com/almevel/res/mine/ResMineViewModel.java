/*
 * Builds the request parameters for each of the user's lists with ResListModel.params and hands
 * them to ResListModel.loadPage. Each call also passes the base URL, the endpoint and a tag string
 * for that list. The task-resource list goes to the task base URL, and the other lists go to the
 * interfaces one.
 */
package com.almevel.res.mine;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.almevel.res.ResListModel;

import java.util.Map;

/**
 * The user's own lists: a teacher's uploads, favourites and shares ("findResourceFilePageByType"),
 * a student's favourites ("findStuResourcesPage") and the resources set in the student's tasks
 * ("getTaskResources").
 */
public class ResMineViewModel extends BaseViewModel<ResListModel, Object> {

    public ResMineViewModel() {
        super(ResListModel.class);
    }

    /** resourceType UPLOAD, FAVORITE or SHARE. */
    public void getResourcePage(String pageNum, String pageSize, String category, String dirId, String resourceType, boolean showLoading) {
        Map<String, String> params = ResListModel.params(pageNum, pageSize, category, dirId);
        // The teacher and student lists share the same base parameters plus resourceType, and
        // differ only in endpoint and tag.
        params.put("resourceType", resourceType);
        model.loadPage(PropertiesUtil.interfaces, HttpApiConst.BASE_RES_FINDRESOURCEFILEBYTYPE_URL, params, "findResourceFilePageByType", showLoading);
    }

    public void getStudentResourcePage(String pageNum, String pageSize, String category, String dirId, String resourceType, boolean showLoading) {
        Map<String, String> params = ResListModel.params(pageNum, pageSize, category, dirId);
        params.put("resourceType", resourceType);
        model.loadPage(PropertiesUtil.interfaces, HttpApiConst.BASE_RES_FINDSTURESOURCESPAGE_URL, params, "findStuResourcesPage", showLoading);
    }

    public void getStudyResourcePage(String dirId, String studyYear, String studyPeriod, String pageNum, String pageSize, boolean showLoading) {
        // Task resources pass no category (null) and add the current student's uid as studentId.
        Map<String, String> params = ResListModel.params(pageNum, pageSize, null, dirId);
        params.put("studentId", GlobalVariable.getInstance().getUser().getUid());
        // studyYear and studyPeriod go in through ResListModel.putIfSet rather than a direct put.
        ResListModel.putIfSet(params, "studyYear", studyYear);
        ResListModel.putIfSet(params, "studyPeriod", studyPeriod);
        // This is the only list sent to PropertiesUtil.task instead of PropertiesUtil.interfaces.
        model.loadPage(PropertiesUtil.task, HttpApiConst.TASK_STUDENT_GETTASKRESOURCES, params, "getTaskResources", showLoading);
    }
}

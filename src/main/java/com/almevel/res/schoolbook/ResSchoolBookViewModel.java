/*
 * Builds the page queries for the school library's resources of a directory and hands each to
 * ResListModel.loadPage. It follows the same pattern as the official, region and share view
 * models, differing in endpoint, filter and bus key.
 */
package com.almevel.res.schoolbook;

import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.almevel.res.ResListModel;

import java.util.Map;

/**
 * The school's resources of a directory: the rows go out on LiveDatabus under
 * "findSchoolBookResPage" or "findStuResourcesPage", as the request was made.
 */
public class ResSchoolBookViewModel extends BaseViewModel<ResListModel, Object> {

    public ResSchoolBookViewModel() {
        super(ResListModel.class);
    }

    public void loadResourcesByShareType(String pageNum, String pageSize, String category, String dirId, String shareType, boolean showLoading) {
        Map<String, String> params = ResListModel.params(pageNum, pageSize, category, dirId);
        // Only shareType goes through putIfSet; the paging values, category and dirId come from
        // ResListModel.params.
        ResListModel.putIfSet(params, "shareType", shareType);
        model.loadPage(PropertiesUtil.interfaces, HttpApiConst.BASE_RES_FINDSCHOOLFILEPAGE_URL, params, "findSchoolBookResPage", showLoading);
    }

    public void loadResources(String pageNum, String pageSize, String category, String dirId, String sortType, boolean showLoading) {
        Map<String, String> params = ResListModel.params(pageNum, pageSize, category, dirId);
        // SCHOOL tells this query apart from the other libraries' queries on the student endpoint,
        // which share the findStuResourcesPage key.
        params.put("resourceType", "SCHOOL");
        ResListModel.putIfSet(params, "sortType", sortType);
        model.loadPage(PropertiesUtil.interfaces, HttpApiConst.BASE_RES_FINDSTURESOURCESPAGE_URL, params, "findStuResourcesPage", showLoading);
    }
}

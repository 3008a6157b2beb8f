/*
 * Builds the page queries for the system library's resources of a directory and hands each to the
 * shared ResListModel with the interfaces base address. The two methods differ in endpoint, one
 * extra filter and the bus key.
 */
package com.almevel.res.official;

import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.almevel.res.ResListModel;

import java.util.Map;

/**
 * The official (system) resources of a directory: the rows go out on LiveDatabus under
 * "findSystemFilePage" or "findStuResourcesPage", as the request was made.
 */
public class ResOfficialViewModel extends BaseViewModel<ResListModel, Object> {

    public ResOfficialViewModel() {
        super(ResListModel.class);
    }

    public void findSystemFilePage(String pageNum, String pageSize, String category, String dirId, String shareType, boolean showLoading) {
        Map<String, String> params = ResListModel.params(pageNum, pageSize, category, dirId);
        // shareType goes through putIfSet rather than a plain put, unlike resourceType in the
        // method below.
        ResListModel.putIfSet(params, "shareType", shareType);
        model.loadPage(PropertiesUtil.interfaces, HttpApiConst.BASE_RES_FINDSYSTEMFILEPAGE_URL, params, "findSystemFilePage", showLoading);
    }

    public void findStuResourcesPage(String pageNum, String pageSize, String category, String dirId, String sortType, boolean showLoading) {
        Map<String, String> params = ResListModel.params(pageNum, pageSize, category, dirId);
        // SYSTEM is all that tells this call apart from the region, school and share view models,
        // which post to the same endpoint under the same bus key.
        params.put("resourceType", "SYSTEM");
        ResListModel.putIfSet(params, "sortType", sortType);
        model.loadPage(PropertiesUtil.interfaces, HttpApiConst.BASE_RES_FINDSTURESOURCESPAGE_URL, params, "findStuResourcesPage", showLoading);
    }
}

/*
 * Builds the page queries for the region library's resources of a directory and passes them to
 * ResListModel.loadPage. It follows the official, school and share view models, with its own
 * endpoint and bus key for the first query.
 */
package com.almevel.res.region;

import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.almevel.res.ResListModel;

import java.util.Map;

/**
 * The region's resources of a directory: the rows go out on LiveDatabus under
 * "findRegionResPage" or "findStuResourcesPage", as the request was made.
 */
public class ResRegionViewModel extends BaseViewModel<ResListModel, Object> {

    public ResRegionViewModel() {
        super(ResListModel.class);
    }

    public void loadRegionResources(String pageNum, String pageSize, String category, String dirId, String shareType, boolean showLoading) {
        Map<String, String> params = ResListModel.params(pageNum, pageSize, category, dirId);
        // shareType is added through putIfSet, while pageNum, pageSize, category and dirId come
        // from ResListModel.params.
        ResListModel.putIfSet(params, "shareType", shareType);
        model.loadPage(PropertiesUtil.interfaces, HttpApiConst.BASE_RES_FINDAREAFILEPAGE_URL, params, "findRegionResPage", showLoading);
    }

    public void loadStuResources(String pageNum, String pageSize, String category, String dirId, String sortType, boolean showLoading) {
        Map<String, String> params = ResListModel.params(pageNum, pageSize, category, dirId);
        // AREA marks this as the region's query on the shared student endpoint; its answer arrives
        // under findStuResourcesPage, like the other libraries' answers.
        params.put("resourceType", "AREA");
        ResListModel.putIfSet(params, "sortType", sortType);
        model.loadPage(PropertiesUtil.interfaces, HttpApiConst.BASE_RES_FINDSTURESOURCESPAGE_URL, params, "findStuResourcesPage", showLoading);
    }
}

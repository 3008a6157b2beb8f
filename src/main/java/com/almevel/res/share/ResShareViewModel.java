/*
 * Builds the page queries for the resources teachers share in a directory and passes them to
 * ResListModel.loadPage with the interfaces base address. The first query uses the shared-file
 * endpoint, the second the student endpoint.
 */
package com.almevel.res.share;

import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.almevel.res.ResListModel;

import java.util.Map;

/**
 * The resources teachers share, of a directory: the rows go out on LiveDatabus under
 * "findSharedFilePage" or "findStuResourcesPage", as the request was made.
 */
public class ResShareViewModel extends BaseViewModel<ResListModel, Object> {

    public ResShareViewModel() {
        super(ResListModel.class);
    }

    public void loadSharedResPage(String pageNum, String pageSize, String category, String dirId, String shareType, boolean showLoading) {
        Map<String, String> params = ResListModel.params(pageNum, pageSize, category, dirId);
        // shareType goes through putIfSet rather than a plain put.
        ResListModel.putIfSet(params, "shareType", shareType);
        model.loadPage(PropertiesUtil.interfaces, HttpApiConst.BASE_RES_FINDSHAREDFILEPAGE_URL, params, "findSharedFilePage", showLoading);
    }

    public void loadResPage(String pageNum, String pageSize, String category, String dirId, String sortType, boolean showLoading) {
        Map<String, String> params = ResListModel.params(pageNum, pageSize, category, dirId);
        // SHARED is the only parameter that sets this apart from the other libraries' student
        // queries, whose answers arrive under the same findStuResourcesPage key.
        params.put("resourceType", "SHARED");
        ResListModel.putIfSet(params, "sortType", sortType);
        model.loadPage(PropertiesUtil.interfaces, HttpApiConst.BASE_RES_FINDSTURESOURCESPAGE_URL, params, "findStuResourcesPage", showLoading);
    }
}

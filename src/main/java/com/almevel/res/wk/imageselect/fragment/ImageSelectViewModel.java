/*
 * Asks ResListModel for pages of a directory's pictures under its own bus key, and relays whatever
 * arrives on that key into dataLiveData for the screen.
 */
package com.almevel.res.wk.imageselect.fragment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.DataBean;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.almevel.res.ResListModel;

import java.util.ArrayList;
import java.util.Map;

/**
 * The user's pictures (uploads and favourites) of a chapter to take into a micro-course, a page at
 * a time (dataLiveData).
 */
public class ImageSelectViewModel extends BaseViewModel<ResListModel, Object> {

    private static final String KEY = "wkMaterialPage";
    private final MutableLiveData<ArrayList> dataLiveData = new MutableLiveData<>();
    /**
     * The value on the bus must be an ArrayList; its DataBean element type is not checked.
     */
    private final Observer<Object> pages = page -> dataLiveData.setValue((ArrayList<DataBean>) page);

    public ImageSelectViewModel() {
        super(ResListModel.class);
        // observeForever has no lifecycle owner, so onCleared must remove the observer, or the bus
        // would keep this view model reachable.
        LiveDatabus.getInstance().with(KEY).observeForever(pages);
    }

    public MutableLiveData<ArrayList> getDataLiveData() {
        return dataLiveData;
    }

    /** isUpDated: a new chapter, shown with the loading dialog. */
    public void requestData(String dirId, String pageNum, String pageSize, boolean isUpDated) {
        Map<String, String> params = ResListModel.params(pageNum, pageSize, null, dirId);
        // Each page is filtered to fileType T005, and category is left null in the shared
        // parameters.
        params.put("fileType", "T005");
        model.loadPage(PropertiesUtil.interfaces, HttpApiConst.BASE_RES_FINDRESOURCEFILEPAGE_URL, params, KEY, isUpDated);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        LiveDatabus.getInstance().with(KEY).removeObserver(pages);
    }
}

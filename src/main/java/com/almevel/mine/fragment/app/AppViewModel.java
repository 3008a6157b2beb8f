/*
 * Thin view model for the app list: loadApps asks AppModel to fetch, and results arrive as a list
 * of ApplicationsBean through the base class's returned data.
 */
package com.almevel.mine.fragment.app;

import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.ApplicationsBean;

import java.util.List;

public class AppViewModel extends BaseViewModel<AppModel, List<ApplicationsBean>> {

    public AppViewModel() {
        super(AppModel.class);
    }

    public void loadApps() {
        model.loadApps();
    }
}

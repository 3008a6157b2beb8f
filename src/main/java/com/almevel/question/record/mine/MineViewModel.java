/*
 * Forwards the question screen's page requests to the repository the base class builds from
 * MineRepository, passing the refresh flag and the query map through unchanged.
 */
package com.almevel.question.record.mine;

import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.PackageNewBean;

import java.util.Map;


public class MineViewModel extends BaseViewModel<MineRepository, PackageNewBean> {
    public MineViewModel() {
        super(MineRepository.class);
    }

    public void requestData(boolean isRefresh, Map<String, Object> params) {
        model.fetchData(isRefresh, params);
    }
}

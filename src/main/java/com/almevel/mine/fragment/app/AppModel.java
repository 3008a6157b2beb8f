/*
 * Requests the logged-in user's app list with mobileType 1 and hands it to BaseModel's
 * loadSuccess. When the request finishes it calls loadComplete. A null list from the server
 * becomes an empty one, so this path never passes null to loadSuccess.
 */
package com.almevel.mine.fragment.app;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.model.BaseModel;
import com.almevel.base.bean.ApplicationsBean;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.http.HttpClient;
import com.almevel.base.util.PropertiesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The school's apps for this kind of device (mobileType 1: the Android ones, which holds both
 * native and web apps).
 */
public class AppModel extends BaseModel {

    public void loadApps() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", GlobalVariable.getInstance().getUser().getUid());
        params.put("mobileType", "1");
        addDisposable(HttpClient.post("api/platform/findAppList4MobileType")
                .baseUrl(PropertiesUtil.interfaces)
                .params(params)
                .execute(new BaseBallBack<List<ApplicationsBean>>() {
                    @Override
                    public void onSuccess2000(List<ApplicationsBean> apps) {
                        loadSuccess(apps == null ? new ArrayList<ApplicationsBean>() : apps);
                    }

                    @Override
                    public void onFinish() {
                        // The base finish handling runs before this model reports completion.
                        super.onFinish();
                        // Tied to onFinish rather than onSuccess2000, so completion is not limited
                        // to the success path.
                        loadComplete();
                    }
                }));
    }
}

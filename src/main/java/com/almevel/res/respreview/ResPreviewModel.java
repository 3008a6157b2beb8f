package com.almevel.res.respreview;

import androidx.lifecycle.MutableLiveData;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.model.BaseModel;
import com.almevel.base.bean.DataBean;
import com.almevel.base.bean.ResPreviewBean;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.http.HttpClient;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.comm.util.JsonUtil2;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;

import java.util.HashMap;
import java.util.Map;

/**
 * The preview's requests on the resource shown: the user's favourite, like and comment of it, and
 * changes to the favourite and the like. Each answer goes to the LiveData the caller hands in.
 */
public class ResPreviewModel extends BaseModel {

    private static Map<String, String> params(String key, String value) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", GlobalVariable.getInstance().getUser().getUid());
        params.put(key, value);
        return params;
    }

    private <T> void post(String path, Map<String, String> params, BaseBallBack<T> callBack) {
        addDisposable(HttpClient.post(path).baseUrl(PropertiesUtil.interfaces).params(params).execute(callBack));
    }

    /** The answer's JSON ({"faId":…}) goes to result. */
    public void addFavorite(DataBean bean, MutableLiveData<String> result) {
        post(HttpApiConst.BASE_RES_ADDFAVORITES_URL, params("resId", bean.getUid()), new BaseBallBack<Object>() {
            @Override
            public void onSuccess2000(Object data) {
                result.setValue(JsonUtil2.toJson(data));
            }
        });
    }

    public void deleteFavorite(String faId, MutableLiveData<String> result) {
        post(HttpApiConst.BASE_RES_DELETEFAVERITERESOURCE_URL, params("faId", faId), new BaseBallBack<Object>() {
            @Override
            public void onSuccess2000(Object data) {
                result.setValue(faId);
            }
        });
    }

    /** The user's favourite, like and comment of the resource (shareType is the list it came from). */
    public void postContentData(DataBean bean, String shareType, MutableLiveData<ResPreviewBean> result) {
        post(HttpApiConst.BASE_RES_LOADRESOURCEFILE_URL, params("resId", bean.getUid()), new BaseBallBack<ResPreviewBean>(false) {
            @Override
            public void onSuccess2000(ResPreviewBean data) {
                result.setValue(data);
            }
        });
    }

    /** like "1" likes the resource, "0" takes the like back. */
    public void postPraise(DataBean bean, String shareType, String like, boolean isLike, MutableLiveData<LikeResult> result) {
        Map<String, String> params = params("resId", bean.getUid());
        params.put("like", like);
        post(HttpApiConst.BASE_RES_PRAISESHAREDFILE_URL, params, new BaseBallBack<LikeResult>() {
            @Override
            public void onSuccess2000(LikeResult data) {
                result.setValue(data);
            }
        });
    }
}

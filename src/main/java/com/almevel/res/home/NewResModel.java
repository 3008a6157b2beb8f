package com.almevel.res.home;

import android.content.Context;
import android.widget.Toast;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.model.BaseModel;
import com.almevel.base.bean.DataBean;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.http.HttpClient;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.comm.util.JsonUtil2;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;

import java.util.HashMap;
import java.util.Map;

/**
 * What the resource screen does to one resource. Each result is told on LiveDatabus: a share
 * under EVENT_SHARE_RES, its end under NewResViewModel.EVENT_CANCEL_SHARE_RES, a favourite given up
 * under EVENT_DELETE_FAVORITE (each with the resource's uid or the faId), a like under
 * EVENT_PRAISE_RES and a new favourite under the key the caller names (with the answer's JSON).
 */
public class NewResModel extends BaseModel {

    public static final String EVENT_SHARE_RES = "shareMineRes";
    public static final String EVENT_DELETE_FAVORITE = "deleteFavoriteMineRes";
    public static final String EVENT_PRAISE_RES = "praiseMineRes";

    private static Map<String, String> userParams() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", GlobalVariable.getInstance().getUser().getUid());
        return params;
    }

    private void send(String path, Map<String, String> params, String key, Object value, Context toastContext, String toast) {
        addDisposable(HttpClient.post(path).baseUrl(PropertiesUtil.interfaces).params(params)
                .execute(new BaseBallBack<Object>() {
                    @Override
                    public void onSuccess2000(Object data) {
                        if (toastContext != null) {
                            Toast.makeText(toastContext, toast, Toast.LENGTH_SHORT).show();
                        }
                        LiveDatabus.getInstance().with(key).setValue(value == null ? String.valueOf(data) : value);
                    }
                }));
    }

    public void deleteFavorite(Context context, String faId) {
        Map<String, String> params = userParams();
        params.put("faId", faId);
        send(HttpApiConst.BASE_RES_DELETEFAVERITERESOURCE_URL, params, EVENT_DELETE_FAVORITE, faId, context, "取消收藏成功");
    }

    public void cancelShareRes(String resId) {
        Map<String, String> params = userParams();
        params.put("resId", resId);
        send(HttpApiConst.BASE_RES_CANCELUSERSHAREDRESOURCE_URL, params, NewResViewModel.EVENT_CANCEL_SHARE_RES, resId, null, null);
    }

    public void shareRes(Context context, String resId) {
        Map<String, String> params = userParams();
        params.put("resId", resId);
        send(HttpApiConst.BASE_RES_SHAREDUSERRESOURCE_URL, params, EVENT_SHARE_RES, resId, context, "分享成功");
    }

    /** like "1" likes the resource, "0" takes the like back. */
    public void postPraise(Context context, DataBean bean, String like, boolean isLike) {
        Map<String, String> params = userParams();
        params.put("resId", bean.getUid());
        params.put("like", like);
        send(HttpApiConst.BASE_RES_PRAISESHAREDFILE_URL, params, EVENT_PRAISE_RES, bean.getUid(), context,
                isLike ? "点赞成功" : "取消点赞成功");
    }

    /** The answer ({"faId":…}) goes out under the key name. */
    public void addFavorite(String name, DataBean bean) {
        Map<String, String> params = userParams();
        params.put("resId", bean.getUid());
        addDisposable(HttpClient.post(HttpApiConst.BASE_RES_ADDFAVORITES_URL).baseUrl(PropertiesUtil.interfaces).params(params)
                .execute(new BaseBallBack<Object>() {
                    @Override
                    public void onSuccess2000(Object data) {
                        LiveDatabus.getInstance().with(name).setValue(JsonUtil2.toJson(data));
                    }
                }));
    }

    /** Tells the server the user looked at the resource, for the points of resources marked so. */
    public void postResContent(DataBean bean) {
        if (!bean.getAddScroe()) {
            return;
        }
        Map<String, String> params = userParams();
        params.put("resId", bean.getUid());
        addDisposable(HttpClient.post(HttpApiConst.BASE_RES_SENDPOINT_URL).baseUrl(PropertiesUtil.interfaces).params(params)
                .execute(new BaseBallBack<Object>(false) {
                    @Override
                    public void onSuccess2000(Object data) {
                    }
                }));
    }
}

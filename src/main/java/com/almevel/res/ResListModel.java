package com.almevel.res;

import android.text.TextUtils;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.model.BaseModel;
import com.almevel.base.bean.DataBean;
import com.almevel.base.bean.DataListBeans;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.http.HttpClient;
import com.almevel.base.livedatabus.LiveDatabus;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The paged resource lists of the resource screens (answers {dataList}). A page's rows go out on
 * LiveDatabus under the key the screen listens to (an ArrayList of DataBean, empty when the request failed); a page
 * shorter than asked for ends the list (loadComplete). A new page request replaces the one still
 * running, so the list shows the page asked for last.
 */
public class ResListModel extends BaseModel {

    private Disposable running;

    /** The paging and filter parameters every list takes; empty filters are left out. */
    public static Map<String, String> params(String pageNum, String pageSize, String category, String dirId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", GlobalVariable.getInstance().getUser().getUid());
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        putIfSet(params, "category", category);
        putIfSet(params, "dirId", dirId);
        return params;
    }

    public static void putIfSet(Map<String, String> params, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
    }

    public void loadPage(String baseUrl, String path, Map<String, String> params, String key, boolean showLoading) {
        if (showLoading) {
            onLoading("");
        }
        int pageSize = Integer.parseInt(params.get("pageSize"));
        if (running != null) {
            running.dispose();
        }
        addDisposable(running = HttpClient.post(path).baseUrl(baseUrl).params(params)
                .execute(new BaseBallBack<DataListBeans>() {
                    @Override
                    public void onSuccess2000(DataListBeans rows) {
                        List<DataBean> list = rows == null ? null : rows.getDataList();
                        ArrayList<DataBean> page = list == null ? new ArrayList<>() : new ArrayList<>(list);
                        LiveDatabus.getInstance().with(key).setValue(page);
                        if (page.size() < pageSize) {
                            loadComplete();
                        }
                    }

                    @Override
                    public void otherCode(String msg, int code, boolean showMsg) {
                        super.otherCode(msg, code, showMsg);
                        loadFail(msg);
                    }
                }));
    }
}

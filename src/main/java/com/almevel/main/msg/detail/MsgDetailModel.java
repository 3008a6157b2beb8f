/*
 * Sends a notice box's list and delete requests for the current user, whose uid is read from
 * GlobalVariable on each call, so someone must be logged in. loadDetails asks for one page of
 * PAGE_SIZE messages, hands the parsed page to loadSuccess, and ends the load state in onFinish.
 * deleteMsg does not use loadSuccess. Instead it posts the deleted id on
 * MsgDetailViewModel.DELETE_MSG_KEY, so listeners can drop that message without reloading.
 */
package com.almevel.main.msg.detail;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.model.BaseModel;
import com.almevel.base.bean.MsgBoxPDetailBean;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.http.HttpClient;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.base.util.PropertiesUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The messages of one notice box, page by page, and their deletion.
 */
public class MsgDetailModel extends BaseModel {

    /**
     * Sent with every page request, so each page asks for 20 messages.
     */
    private static final int PAGE_SIZE = 20;

    public void loadDetails(String boxId, int pageIndex) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", GlobalVariable.getInstance().getUser().getUid());
        params.put("boxId", boxId);
        // pageIndex is sent as given, so the caller decides the first page number.
        params.put("pageNum", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        addDisposable(HttpClient.post("v1/user/box/message/list")
                .baseUrl(PropertiesUtil.interfaces)
                .params(params)
                .execute(new BaseBallBack<MsgBoxPDetailBean>() {
                    @Override
                    public void onSuccess2000(MsgBoxPDetailBean page) {
                        loadSuccess(page);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        loadComplete();
                    }
                }));
    }

    /**
     * The deleted message's id goes out on MsgDetailViewModel.DELETE_MSG_KEY.
     */
    public void deleteMsg(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", GlobalVariable.getInstance().getUser().getUid());
        params.put("id", id);
        addDisposable(HttpClient.post("v1/user/message/delete")
                .baseUrl(PropertiesUtil.interfaces)
                .params(params)
                .execute(new BaseBallBack<Object>() {
                    @Override
                    public void onSuccess2000(Object data) {
                        // The posted id is the one passed in, not one read from the reply.
                        LiveDatabus.getInstance().with(MsgDetailViewModel.DELETE_MSG_KEY).postValue(id);
                    }
                }));
    }
}

package com.almevel.utils;

import android.content.Context;

import com.almevel.activity.AccountManager;
import com.almevel.mumuclass.lib_common.entity.TableNickAndHead;
import com.almevel.mumuclass.lib_common.entity.User;

import org.litepal.crud.DataSupport;

import java.util.List;

/**
 * Keeps, on the device, the nickname and head image last seen for an IM user (TableNickAndHead of
 * the logged-in user), so lists can show them without asking the server.
 */
public class ActivityStack {

    /**
     * Stores or refreshes the user's record; a new record gets the given type, an existing one
     * keeps its own (a recent chat stays in the recent list).
     */
    public static void saveUserInfo(Context context, String userId, String nickName, String headUrl, int type) {
        User me = AccountManager.getUser(context);
        if (me == null || userId == null) {
            return;
        }
        List<TableNickAndHead> found = DataSupport.where("myUid = ? and userId = ?", me.getUid(), userId)
                .find(TableNickAndHead.class);
        TableNickAndHead record;
        if (found.isEmpty()) {
            record = new TableNickAndHead();
            record.setMyUid(me.getUid());
            record.setUserId(userId);
            record.setType(type);
        } else {
            record = found.get(0);
        }
        record.setNickName(nickName);
        record.setHeadUrl(headUrl);
        record.setUpDateTime(System.currentTimeMillis());
        record.save();
    }
}

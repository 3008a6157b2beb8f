/*
 * Shared sender for the pack and question dialogs. It adds the user id to the request and posts it
 * to the question service. Only when the server answers with success does it post each given
 * message on EventBus. The message helper just builds a QuestionActionMsg with its type set.
 */
package com.almevel.question.dialog;

import android.app.Activity;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.event.QuestionActionMsg;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.http.HttpClient;
import com.almevel.base.util.PropertiesUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/** Sends one of the bank's actions and, once the server has done it, tells QuestionActionMsg. */
final class PackActions {

    private PackActions() {
    }

    static void send(Activity activity, String path, Map<String, Object> params, QuestionActionMsg... messages) {
        // This writes into the caller's map, so the caller's map also holds userId afterwards.
        params.put("userId", GlobalVariable.getInstance().getUser().getUid());
        HttpClient.post(path).baseUrl(PropertiesUtil.question).params(params).execute(new BaseBallBack<Object>() {
            @Override
            public void onSuccess2000(Object data) {
                // Messages are posted in the order given, and each one gets the activity first.
                // With no messages, nothing is posted.
                for (QuestionActionMsg message : messages) {
                    message.setCurrentActivity(activity);
                    EventBus.getDefault().post(message);
                }
            }
        });
    }

    static QuestionActionMsg message(int type) {
        QuestionActionMsg message = new QuestionActionMsg();
        message.type = type;
        return message;
    }
}

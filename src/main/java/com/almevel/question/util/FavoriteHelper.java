/*
 * Sends favourite and basket requests to the question server with HttpClient, always against
 * PropertiesUtil.question. Both favourite overloads build a QuestionActionMsg and pass it to send.
 * send adds the user id and posts the message on EventBus from onSuccess2000 only, and posts
 * nothing when notify was false. save serializes the basket list through toQuestionOrderInfos. It
 * holds the basket's uploading flag from before the request until onFinish.
 */
package com.almevel.question.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.almevel.base.bean.ExerciseCardInfo;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.bean.ResQuestionListBeans;
import com.almevel.base.event.QuestionActionMsg;
import com.almevel.base.event.QuestionBasketSaveEvent;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.http.HttpClient;
import com.almevel.base.util.ExercisesGroupingUtils;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.comm.util.CommonUtils;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The question bank's favourites and the teacher's basket on the server.
 * <ul>
 * <li>addFavorite/collect: favourite a question (QuestionActionMsg 4) or a pack (14), told to the
 * screens once the server has done it.</li>
 * <li>save/uploadBasket/refreshFavorites/syncFavorites: the screens that fill the basket upload it
 * when they are left, so the home and a later visit read it back; QuestionBasketSaveEvent says it
 * is stored (the home waits for it while isUploadingBasket).</li>
 * <li>toQuestionOrderInfos/buildOrderInfo: sections as the server stores them, one a group:
 * [{operTypes, operTypeName, packOrCartDetailTemplates: [{questionId, score[, cardInfo]}]}].</li>
 * </ul>
 */
public class FavoriteHelper {

    private FavoriteHelper() {
    }

    /**
     * Gives a question's server id: questionId, or id when questionId is null or empty. For
     * example, questionId "" with id "q7" gives "q7".
     */
    private static String id(ResQuestionListBean bean) {
        return TextUtils.isEmpty(bean.getQuestionId()) ? bean.getId() : bean.getQuestionId();
    }

    public static void addFavorite(Activity activity, ResQuestionListBean question, boolean notify) {
        Map<String, Object> params = new HashMap<>();
        params.put("questionIds", id(question));
        QuestionActionMsg msg = new QuestionActionMsg();
        msg.type = 4;
        msg.setQuestionId(id(question));
        // The checked list is a modifiable ArrayList holding just this question, not the
        // fixed-size singletonList itself.
        msg.setCheckedList(new ArrayList<>(Collections.singletonList(question)));
        // With notify false, null goes to send, and the request runs with no message afterwards.
        send(activity, HttpApiConst.QUESITON_ADDQUESTIONFAVORITE_URL, params, notify ? msg : null);
    }

    public static void addFavorite(Activity activity, String packId, String creator, boolean notify) {
        Map<String, Object> params = new HashMap<>();
        params.put("packId", packId);
        params.put("creator", creator);
        QuestionActionMsg msg = new QuestionActionMsg();
        // A pack favourite carries only the pack id in its message, with no question list.
        msg.type = 14;
        msg.setPackageId(packId);
        send(activity, HttpApiConst.QUESITON_ADDQUESTIONPACKFAVORITE_URL, params, notify ? msg : null);
    }

    public static void collect(Activity activity, String packId, String creator, boolean notify) {
        addFavorite(activity, packId, creator, notify);
    }

    /**
     * Writes userId into the caller's own map. The activity is set on the message just before
     * posting. This callback overrides only onSuccess2000, so no message is posted for any other
     * outcome.
     */
    private static void send(Activity activity, String path, Map<String, Object> params, QuestionActionMsg msg) {
        params.put("userId", CommonUtils.getUserId());
        HttpClient.post(path).baseUrl(PropertiesUtil.question).params(params).execute(new BaseBallBack<Object>() {
            @Override
            public void onSuccess2000(Object data) {
                if (msg != null) {
                    msg.setCurrentActivity(activity);
                    EventBus.getDefault().post(msg);
                }
            }
        });
    }

    /** Uploads the basket of userId (an empty one removes it). */
    public static void save(String userId) {
        ExercisesGroupingUtils basket = ExercisesGroupingUtils.getInstence();
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        // The basket is serialized at call time, so edits made while the request runs are not in
        // this upload. An empty basket is sent as [].
        params.put("questionOrderInfos", toQuestionOrderInfos(basket.getBasketList()));
        // The flag goes up before execute, so it is already set while the request is pending.
        basket.setUploadingBasket(true);
        HttpClient.post(HttpApiConst.QUESITON_SAVEORUPDATEQUESTIONCART_URL).baseUrl(PropertiesUtil.question).params(params)
                .execute(new BaseBallBack<Object>() {
                    @Override
                    public void onSuccess2000(Object data) {
                        EventBus.getDefault().post(new QuestionBasketSaveEvent());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // The flag is cleared in onFinish rather than onSuccess2000, so clearing
                        // it does not rest on the success path. The save event is posted on
                        // success only.
                        basket.setUploadingBasket(false);
                    }
                });
    }

    /**
     * These three methods ignore their argument and save the basket of CommonUtils.getUserId().
     */
    public static void uploadBasket(Activity activity) {
        save(CommonUtils.getUserId());
    }

    public static void refreshFavorites(Context context) {
        save(CommonUtils.getUserId());
    }

    public static void syncFavorites(Context context) {
        save(CommonUtils.getUserId());
    }

    /**
     * Builds one JSON object per group, keeping list order for groups and their questions. A null
     * type becomes "", and cardInfo is added only when a question has one, as a tree from one Gson
     * made per call. For example, a group of type 1 titled 选择题 holding question a1 scored 5 gives
     * one section with one detail: questionId a1, score 5.
     */
    public static String toQuestionOrderInfos(List<ResQuestionListBeans> groups) {
        JsonArray sections = new JsonArray();
        Gson gson = new Gson();
        for (ResQuestionListBeans group : groups) {
            JsonObject section = new JsonObject();
            section.addProperty("operTypes", group.getType() == null ? "" : group.getType());
            section.addProperty("operTypeName", group.getTitle());
            JsonArray details = new JsonArray();
            for (ResQuestionListBean bean : group.getmDatas()) {
                JsonObject detail = new JsonObject();
                detail.addProperty("questionId", id(bean));
                detail.addProperty("score", bean.getScoreTotal());
                ExerciseCardInfo card = bean.getCardInfo();
                if (card != null) {
                    detail.add("cardInfo", gson.toJsonTree(card));
                }
                details.add(detail);
            }
            section.add("packOrCartDetailTemplates", details);
            sections.add(section);
        }
        return sections.toString();
    }

    public static String buildOrderInfo(List<ResQuestionListBeans> groups) {
        // Returns the same string as toQuestionOrderInfos.
        return toQuestionOrderInfos(groups);
    }
}

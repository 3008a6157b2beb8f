/*
 * Sends the live-classroom HTTP calls through HttpClient: sign-in, issue key, hand raise, enter
 * and exit room, mute list and lesson detail. Each call targets HTTP_URL_PREFIX, puts a token in
 * the Authorization header and hands the result to the caller's BaseBallBack through JsonCallback.
 * The static TOKEN is read at the moment of each call, so it has to be set before requesting;
 * enterRoom alone takes its token as a parameter. Sign-in, issue key, hand raise and mute list
 * keep their UploadDisposable, so a matching cancel method can dispose the pending request.
 */
package com.almevel.lib_liveplayer.live;

import com.almevel.base.http.BaseBallBack;
import com.zhouyou.http.model.FuziApiResult;

import org.json.JSONException;
import org.json.JSONObject;

import com.almevel.base.http.HttpClient;
import com.almevel.base.http.JsonCallback;
import com.almevel.base.http.UploadDisposable;
import com.almevel.base.util.PropertiesUtil;

public class LiveRequest {


    /**
     * Read once when the class is initialised; reassigning it later changes the base for all
     * requests that follow.
     */
    public static String HTTP_URL_PREFIX = PropertiesUtil.live;
    /**
     * Starts empty, and every request except enterRoom sends this exact value as the Authorization
     * header, so it must be assigned before the first call.
     */
    public static String TOKEN = "";


    /**
     * Paths are relative and are joined to HTTP_URL_PREFIX through baseUrl.
     */
    public static final String PASSWORD_LOGIN = "/fz-sso-provider/sso/login/pwdLogin";//登录
    public static final String SIGNIN = "/fz-live-provider/live/signIn";//签到
    public static final String GET_ISSUE_KEY = "/fz-live-provider/live/IssueKey";//获取key
    public static final String HANDSUP = "/fz-live-provider/live/hands";//举手
    public static final String ENTER_ROOM = "/fz-live-provider/live/enterRoom";//进入教室
    public static final String GET_MUTE_LIST = "/fz-live-provider/live/muteList"; //获取禁言列表
    public static final String EXIT_ROOM = "/fz-live-provider/live/exitRoom"; //退出教室
    public static final String GET_LIVE_ADDRESS = "/fz-live-provider/live/liveCDN"; //获取直播地址
    public static final String LESSON_DETAIL = "/fz-course-provider/course/lesson/detail"; //课节详情

    /**
     * Each field holds the handle of the latest request of its kind; a second call overwrites it,
     * so cancelling reaches only the most recent request.
     */
    private UploadDisposable issueKeyCall;
    private UploadDisposable getMuteListCall;
    private UploadDisposable signInCall;
    private UploadDisposable handsUpCall;


    public void signIn(String courseId, BaseBallBack callBack) {
        try {
            JSONObject jsonObject = new JSONObject();
            // The body is a single courseId field, for example {"courseId":"42"}.
            jsonObject.put("courseId", courseId);
            // The empty anonymous body creates a subclass of JsonCallback, which keeps its generic
            // type arguments readable at runtime through getGenericSuperclass.
            signInCall = HttpClient.post(SIGNIN)
                    .baseUrl(HTTP_URL_PREFIX)
                    .json(jsonObject.toString())
                    .header("Authorization", TOKEN)
                    .execute(new JsonCallback<FuziApiResult<HttpResponse>, HttpResponse>(callBack) {

                    });
        } catch (JSONException e) {
            // If building the JSON throws, no request is sent and the callback is never called.
            e.printStackTrace();
        }

    }
    public void cancelSignIn(){
        // Does nothing before the first signIn or once the call has already been disposed.
        if (signInCall!=null&&!signInCall.isDisposed()){
            signInCall.dispose();
        }
    }

    public void getIssueKey(BaseBallBack callBack) {
        // A GET with no body that sends only the Authorization header.
        issueKeyCall = HttpClient.get(GET_ISSUE_KEY)
                .baseUrl(HTTP_URL_PREFIX)
                .header("Authorization", TOKEN)
                .execute(new JsonCallback<FuziApiResult<HttpResponse>, HttpResponse>(callBack) {

                });
    }
    public void cancelGetIssueKey(){
        if (issueKeyCall!=null&&!issueKeyCall.isDisposed()){
            issueKeyCall.dispose();
        }
    }


    public void handsup(String courseId, BaseBallBack callBack) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("courseId", courseId);
            handsUpCall = HttpClient.post(HANDSUP)
                    .baseUrl(HTTP_URL_PREFIX)
                    .json(jsonObject.toString())
                    .header("Authorization", TOKEN)
                    .execute(new JsonCallback<FuziApiResult<HttpResponse>, HttpResponse>(callBack) {

                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public void cancelHandsup(){
        if (handsUpCall!=null&&!handsUpCall.isDisposed()){
            handsUpCall.dispose();
        }
    }

    /**
     * Unlike the other requests, this one uses the token argument instead of TOKEN and keeps no
     * handle, so it cannot be cancelled here.
     */
    public void enterRoom(String token, String courseId, BaseBallBack back) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("courseId", courseId);
            // Besides courseId, the body always carries device set to app.
            jsonObject.put("device", "app");
            HttpClient.post(ENTER_ROOM)
                    .baseUrl(HTTP_URL_PREFIX)
                    .json(jsonObject.toString())
                    .header("Authorization", token)
                    .execute(new JsonCallback<FuziApiResult<HttpResponse>, HttpResponse>(back) {

                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void getMuteList(String courseId, BaseBallBack back) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("courseId", courseId);
            getMuteListCall =  HttpClient.post(GET_MUTE_LIST)
                    .baseUrl(HTTP_URL_PREFIX)
                    .json(jsonObject.toString())
                    .header("Authorization", TOKEN)
                    .execute(new JsonCallback<FuziApiResult<HttpResponse>, HttpResponse>(back) {

                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void cancelGetMuteList(){
        if (getMuteListCall!=null&&!getMuteListCall.isDisposed()){
            getMuteListCall.dispose();
        }
    }

    /** The lesson's detail with its materials (LessonDetailResult.DataBean). */
    public void getLessonDetail(String courseId, BaseBallBack back) {
        // The disposable returned by execute is discarded, so this request cannot be cancelled.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("courseId", courseId);
            HttpClient.post(LESSON_DETAIL)
                    .baseUrl(HTTP_URL_PREFIX)
                    .json(jsonObject.toString())
                    .header("Authorization", TOKEN)
                    .execute(new JsonCallback<FuziApiResult<HttpResponse>, HttpResponse>(back) {

                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void exitRoom(String courseId, BaseBallBack back) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("courseId", courseId);
            // Like enterRoom, this keeps no handle, so it cannot be cancelled once sent.
            HttpClient.post(EXIT_ROOM)
                    .baseUrl(HTTP_URL_PREFIX)
                    .json(jsonObject.toString())
                    .header("Authorization", TOKEN)
                    .execute(new JsonCallback<FuziApiResult<HttpResponse>, HttpResponse>(back) {

                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}

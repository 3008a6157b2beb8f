/*
 * Sends the older screens' requests. Each static endpoint method pairs an HttpApiConst path with a
 * PropertiesUtil base address and passes them to post. post copies the parameters into string
 * values and sends them through EasyHttp as a form, or as a JSON body when the listener is a
 * PostJsonListenner. It then turns the outcome into onResult or onFailure on the listener. The
 * only shared state is the two public base-address fields, which post reassigns on every call.
 */
package com.almevel.mumuclass.lib_common.utils.http;

import android.content.Context;

import com.almevel.base.util.PropertiesUtil;
import com.almevel.mumuclass.lib_common.entity.ResponseResult;
import com.almevel.mumuclass.lib_common.request.PostJsonListenner;
import com.almevel.mumuclass.lib_common.request.PostListenner;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The older screens' requests: one static call an endpoint, each posting its parameters to the
 * HttpApiConst path its name gives, below the same PropertiesUtil base addresses and through the
 * same RxEasyHttp client as com.almevel.base.http.HttpClient. The answer reaches the
 * PostListenner as a ResponseResult whose result is the payload's JSON text.
 */
public final class HttpClient {

    /** Base addresses of the platform and the task service, as read from PropertiesUtil. */
    public static String interfase = PropertiesUtil.interfaces;
    /**
     * Both fields are set again from PropertiesUtil at the start of every post, so after the first
     * request they follow that class; post itself reads PropertiesUtil directly, not these fields.
     */
    public static String task = PropertiesUtil.task;

    /**
     * One shared Gson instance; it only serializes the string map into a JSON body.
     */
    private static final Gson GSON = new Gson();

    private HttpClient() {
    }

    /**
     * Each endpoint method only chooses the base address and path. post takes no context
     * parameter, so the context argument goes no further, while params and listener pass through
     * unchanged.
     */
    public static void verifyPWD(Context context, Map<String, ?> params, PostListenner listener) {
        post(PropertiesUtil.interfaces, HttpApiConst.BASE_CHECKPASSWORD_URL, params, listener);
    }

    /**
     * UpDataUtils.checkUpData calls this with a "channel" parameter and a plain PostListenner.
     */
    public static void getAndroidVersion(Context context, Map<String, ?> params, PostListenner listener) {
        post(PropertiesUtil.interfaces, HttpApiConst.BASE_GETANDROIDVERSION_URL, params, listener);
    }

    /**
     * A separate version path from getAndroidVersion, on the same interfaces base.
     */
    public static void getAndroidPadVersion(Context context, Map<String, ?> params, PostListenner listener) {
        post(PropertiesUtil.interfaces, HttpApiConst.BASE_GETCLASSROOMANDROIDVERSION_URL, params, listener);
    }

    public static void getPersonCard(Context context, Map<String, ?> params, PostListenner listener) {
        post(PropertiesUtil.interfaces, HttpApiConst.BASE_GETPERSONCARD_URL, params, listener);
    }

    /**
     * The IM methods from here through getImGroupDetail (friend requests, friend list, group
     * creation, members, detail) all post to the interfaces base.
     */
    public static void sendAddFriendReques(Context context, Map<String, ?> params, PostListenner listener) {
        post(PropertiesUtil.interfaces, HttpApiConst.BASE_IM_SENDADDFRIENDREQUES, params, listener);
    }

    public static void removeFriend(Context context, Map<String, ?> params, PostListenner listener) {
        post(PropertiesUtil.interfaces, HttpApiConst.BASE_IM_REMOVEFRIEND, params, listener);
    }

    public static void getNewFriendMsg(Context context, Map<String, ?> params, PostListenner listener) {
        post(PropertiesUtil.interfaces, HttpApiConst.BASE_IM_GETADDFRIENDREQUEST, params, listener);
    }

    public static void deleteNewFriendMsg(Context context, Map<String, ?> params, PostListenner listener) {
        post(PropertiesUtil.interfaces, HttpApiConst.BASE_IM_DELETEADDFRIENDREQUEST, params, listener);
    }

    public static void getFriends(Context context, Map<String, ?> params, PostListenner listener) {
        post(PropertiesUtil.interfaces, HttpApiConst.BASE_IM_GETFRIENDS, params, listener);
    }

    public static void createImGroup(Context context, Map<String, ?> params, PostListenner listener) {
        post(PropertiesUtil.interfaces, HttpApiConst.BASE_IM_CREATEIMGROUP, params, listener);
    }

    public static void addImGruoupMember(Context context, Map<String, ?> params, PostListenner listener) {
        post(PropertiesUtil.interfaces, HttpApiConst.BASE_IM_ADDIMGROUPMEMBER, params, listener);
    }

    public static void getImGroupDetail(Context context, Map<String, ?> params, PostListenner listener) {
        post(PropertiesUtil.interfaces, HttpApiConst.BASE_IM_GETIMGROUPDETAIL, params, listener);
    }

    /**
     * The class-contact and group-list methods up to getClassGroupsContact also use the interfaces
     * base.
     */
    public static void getClassUserAndGroupList(Context context, Map<String, ?> params, PostListenner listener) {
        post(PropertiesUtil.interfaces, HttpApiConst.BASE_V1_USER_ALL, params, listener);
    }

    public static void isClassManager(Context context, Map<String, ?> params, PostListenner listener) {
        post(PropertiesUtil.interfaces, HttpApiConst.BASE_V1_ISHEADTEACHER, params, listener);
    }

    public static void getStudentContactsGroup(Context context, Map<String, ?> params, PostListenner listener) {
        post(PropertiesUtil.interfaces, HttpApiConst.BASE_V1_CLASSGROUP_LIST_STUDENT_URL, params, listener);
    }

    public static void getClassGroupsContact(Context context, Map<String, ?> params, PostListenner listener) {
        post(PropertiesUtil.interfaces, HttpApiConst.BASE_V1_CLASSGROUP_LIST_TEACHER_URL, params, listener);
    }

    public static void getApplications(Context context, Map<String, ?> params, PostListenner listener) {
        post(PropertiesUtil.interfaces, HttpApiConst.BASE_FIND_APP_URL, params, listener);
    }

    public static void getActivityList(Context context, Map<String, ?> params, PostListenner listener) {
        post(PropertiesUtil.interfaces, HttpApiConst.BASE_ACTIVITY_LIST_URL, params, listener);
    }

    public static void cleanUnReadMsg(Context context, Map<String, ?> params, PostListenner listener) {
        post(PropertiesUtil.interfaces, HttpApiConst.BASE_V1_MESSAGE_BOX_READ, params, listener);
    }

    public static void getTeachSubjectList(Context context, Map<String, ?> params, PostListenner listener) {
        post(PropertiesUtil.interfaces, HttpApiConst.BASE_EDU_GETTEACHSUBJECTTREE, params, listener);
    }

    /**
     * Posts to the same path as getTeachSubjectList, so both methods send identical requests for
     * the same parameters.
     */
    public static void getTeachingSubjectTreeALL(Context context, Map<String, ?> params, PostListenner listener) {
        post(PropertiesUtil.interfaces, HttpApiConst.BASE_EDU_GETTEACHSUBJECTTREE, params, listener);
    }

    public static void getTeacherSchool(Context context, Map<String, ?> params, PostListenner listener) {
        post(PropertiesUtil.interfaces, HttpApiConst.BASE_EDU_GETCLASSES_URL, params, listener);
    }

    /**
     * Posts to the task base instead of interfaces, like getSetTaskNum further down.
     */
    public static void getTeacherSetTaskNum(Context context, Map<String, ?> params, PostListenner listener) {
        post(PropertiesUtil.task, HttpApiConst.TASK_TEACHER_GETSETTASKNUM, params, listener);
    }

    /**
     * Posts to PropertiesUtil.evaluate, a base address that the public fields do not mirror.
     */
    public static void getTeacherCommentScore(Context context, Map<String, ?> params, PostListenner listener) {
        post(PropertiesUtil.evaluate, HttpApiConst.EVALUATE_GETTEACHERCOMMENTSCORE_URL, params, listener);
    }

    public static void getTeacherRecordCount(Context context, Map<String, ?> params, PostListenner listener) {
        post(PropertiesUtil.interfaces, HttpApiConst.BASE_GETTEACHERHISTORYCOUNT_URL, params, listener);
    }

    /**
     * getBasketInfo and queryPack post to PropertiesUtil.question.
     */
    public static void getBasketInfo(Context context, Map<String, ?> params, PostListenner listener) {
        post(PropertiesUtil.question, HttpApiConst.QUESITON_GETQUESTIONCART_URL, params, listener);
    }

    public static void queryPack(Context context, Map<String, ?> params, PostListenner listener) {
        post(PropertiesUtil.question, HttpApiConst.QUESITON_QUERYPACK_URL, params, listener);
    }

    public static void getStudentSubjectList(Context context, Map<String, ?> params, PostListenner listener) {
        post(PropertiesUtil.interfaces, HttpApiConst.BASE_V1_MATERIAL_TREE, params, listener);
    }

    public static void getSetTaskNum(Context context, Map<String, ?> params, PostListenner listener) {
        post(PropertiesUtil.task, HttpApiConst.TASK_STUDENT_GETSETTASKNUM, params, listener);
    }

    /**
     * The student comment score also goes to the evaluate base, under a different path from the
     * teacher's.
     */
    public static void getStudentCommentScore(Context context, Map<String, ?> params, PostListenner listener) {
        post(PropertiesUtil.evaluate, HttpApiConst.EVALUATE_GETSTUDENTCOMMENTSCORE_URL, params, listener);
    }

    public static void getStudentHistoryCount(Context context, Map<String, ?> params, PostListenner listener) {
        post(PropertiesUtil.interfaces, HttpApiConst.BASE_GETSTUDENTHISTORYCOUNT_URL, params, listener);
    }

    /**
     * The binding, mobile-code, security-answer and password-reset methods below all post to the
     * interfaces base.
     */
    public static void checkBind(Context context, Map<String, ?> params, PostListenner listener) {
        post(PropertiesUtil.interfaces, HttpApiConst.BASE_CHECK_BIND_URL, params, listener);
    }

    public static void sendCode(Context context, Map<String, ?> params, PostListenner listener) {
        post(PropertiesUtil.interfaces, HttpApiConst.BASE_SEND_MOBILE_CODE_URL, params, listener);
    }

    public static void validateCode(Context context, Map<String, ?> params, PostListenner listener) {
        post(PropertiesUtil.interfaces, HttpApiConst.BASE_VALIDATE_MOBILE_CODE_URL, params, listener);
    }

    public static void validateAnswer(Context context, Map<String, ?> params, PostListenner listener) {
        post(PropertiesUtil.interfaces, HttpApiConst.BASE_VALIDATE_QUESTION_ANSWER_URL, params, listener);
    }

    public static void setPwd(Context context, Map<String, ?> params, PostListenner listener) {
        post(PropertiesUtil.interfaces, HttpApiConst.BASE_REST_PASSWORD_URL, params, listener);
    }

    /**
     * Posts the parameters (a form; a JSON object for a PostJsonListenner) to path below baseUrl.
     * A reply's code decides between code2000 and codeOther; a failure before a reply goes to error.
     */
    private static void post(String baseUrl, String path, Map<String, ?> params, PostListenner listener) {
        // Refreshes the public mirrors before each request, so callers that read interfase or task
        // see PropertiesUtil's current values.
        interfase = PropertiesUtil.interfaces;
        task = PropertiesUtil.task;
        // LinkedHashMap keeps the caller's iteration order, so a SortTreeMap's name order carries
        // into the form or the JSON body.
        Map<String, String> values = new LinkedHashMap<>();
        if (params != null) {
            for (Map.Entry<String, ?> param : params.entrySet()) {
                // A null value becomes an empty string and any other value its String.valueOf
                // text, so Integer 3 is sent as "3" and Boolean true as "true".
                values.put(param.getKey(), param.getValue() == null ? "" : String.valueOf(param.getValue()));
            }
        }
        // The base address is set on this request alone, which lets endpoints on different
        // services share one client.
        PostRequest request = EasyHttp.post(path).baseUrl(baseUrl);
        // Because the map holds only strings, the JSON body has string values throughout, for
        // example {"page":"1","size":"20"}; the check works because PostJsonListenner extends
        // PostListenner.
        if (listener instanceof PostJsonListenner) {
            request.upJson(GSON.toJson(values));
        } else {
            request.params(values);
        }
        // onStart and onCompleted do nothing; the loading dialog is closed by the listener's
        // onFinish, which runs after onResult and after onFailure.
        request.execute(new CallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String result) {
                // Any reply EasyHttp reports as a success is wrapped with CODE_OK and no message,
                // so onResult sends it to code2000 with the text as the result.
                listener.onResult(new ResponseResult(ResponseResult.CODE_OK, null, result));
            }

            @Override
            public void onError(ApiException e) {
                // Codes from ApiException.UNKNOWN through REQUEST_ERROR count as no readable
                // answer and reach error(). Any other code travels with its message in a
                // ResponseResult, and onResult then picks codeOther unless that code equals
                // CODE_OK.
                if (e.getCode() >= ApiException.UNKNOWN && e.getCode() <= ApiException.REQUEST_ERROR) {
                    listener.onFailure();
                } else {
                    listener.onResult(new ResponseResult(e.getCode(), e.getMessage(), null));
                }
            }

            @Override
            public void onCompleted() {
            }
        });
    }
}

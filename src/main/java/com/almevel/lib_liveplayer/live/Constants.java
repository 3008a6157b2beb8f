/*
 * Shared keys and codes for the live-player module: string keys for stored values and navigation
 * extras, client-type and captcha-scene names, answer and question type numbers, file extensions,
 * and the numeric message types and commands used in live-room messages. Every member is a
 * compile-time constant, so its value is copied into the code that uses it, and changing one means
 * recompiling those users.
 */
package com.almevel.lib_liveplayer.live;

public interface Constants {


    public static final String HTTP_TAG = "http_tag";//标识


    //extras
    String CLIENTTYPE_ANDROID = "ANDROID";
    String CLIENTTYPE_WEB = "WEB";
    String CLIENTTYPE_WINDOWS = "WINDOWS";
    String LOGIN_DATE = "login_date";
    String FIRST_LOGIN = "first_login";
    String USER_PWD = "user_pwd";
    String USER_PROTOCOL = "user_protocol";
    String CHAT_INFO = "chatInfo";
    /**
     * Single-letter result flags that pair with the labels below: F goes with wrong and T with
     * right.
     */
    String ERROR_C = "F";
    String RIGHT_C = "T";
    String ERROR = "错误";
    String RIGHT = "正确";
    String LAST_LOGIN_PHONE = "last_phone";
    String PHONE_NUM = "phone_num";
    String HEAD_URL = "head_url";
    String IS_CAN_USE_MOBILE_DATA_LIVE = "mobile_data_live";
    String IS_CAN_USE_MOBILE_DATA_VIDEO = "mobile_data_video";

    /**
     * 作答类型
     */
    int TEXT_ANSWER = 1;//文字作答
    int VOICE_ANSWER = 2;//语音作答
    int IMG_ANSWER = 3;//图片作答
    int FILL = 4;//填空作答
    int SUBJECTIVE = 5;//主观题作答
    int APPENDIX = 6;//附件作答
    int TEXT = 7;//文本作答

    /**
     * 验证码使用场景
     */
    String CAPTCHA_SCENE_LOGIN = "LOGIN_REGISTER";//登录场景
    String CAPTCHA_SCENE_BIND_CELLPHONE = "BIND_CELLPHONE";//绑定手机号
    String CAPTCHA_SCENE_CHANGE_PASSWORD = "CHANGE_PASSWORD";//修改密码
    String CAPTCHA_SCENE_CHANGE_CELLPHONE = "CHANGE_CELLPHONE";//修改手机号场景
    String CAPTCHA_SCENE_SEND_SMS = "SEND_SMS";//短信场景


    //参数
    String JUMP_ACTION_ID = "action";
    /**
     * The value is spelled couseId, which differs from the courseId used by JUMP_COURSEID, so the
     * two keys never read each other's values.
     */
    String JUMP_TESTING_COURSE_ID = "couseId";
    String JUMP_TESTING_ID = "testingId";
    String JUMP_TESTING_DETAIL = "jump";
    /**
     * Same value as JUMP_TESTING_DETAIL, so the two names work the same as keys and a receiver
     * cannot tell from the key which one was meant.
     */
    String JUMP_COURSE_DETAIL = "jump";
    String JUMP_COURSEID = "courseId";

    //试卷题型
    int SINGLE_CHOOSE = 1;//单选
    /**
     * Question types reuse the numbers 1 to 3, which the answer types above also use, so a bare
     * int does not show which set it belongs to.
     */
    int MULTI_CHOOSE = 2;//多选
    int JUDGE = 3;//判断

    int PAGE_COUNT = 10;

    //文件后缀名
    String FILE_gif = "gif";
    String FILE_bmp = "bmp";
    String FILE_jpg = "jpg";
    String FILE_png = "png";

    /**
     * Extensions are lower case and have no leading dot, so they match only a lower-cased suffix
     * taken after the last dot.
     */
    String FILE_docx = "docx";
    String FILE_doc = "doc";
    String FILE_pptx = "pptx";
    String FILE_ppt = "ppt";
    String FILE_xlsx = "xlsx";
    String FILE_xls = "xls";
    String FILE_pdf = "pdf";
    String FILE_text1 = "txt";
    /**
     * Both txt and text count as plain-text extensions.
     */
    String FILE_text = "text";

    String FILE_avi = "avi";
    String FILE_wmv = "wmv";
    String FILE_mkv = "mkv";
    String FILE_mov = "mov";
    String FILE_flv = "flv";
    String FILE_rmvb = "rmvb";
    String FILE_mpg = "mpg";
    String FILE_mp4 = "mp4";

    String FILE_mp3 = "mp3";
    String FILE_wav = "wav";
    String FILE_ogg = "ogg";
    String FILE_ape = "ape";


    /**
     * Holds the same two values as the standalone MessageType class in this package.
     */
    public interface MessageType {
        int TYPE_CHAT = 1;
        int TYPE_COMMAND = 2;
    }

    /**
     * Command codes are not contiguous: they fall in 1 to 19, 40 to 42, 50, 90 to 92 and 1024 to
     * 1025, so a code cannot be derived from its neighbour.
     */
    public interface MessageCommand {
        int COMMAND_START_SIGNIN = 1;//开始签到
        int COMMAND_SIGNIN = 2;//正常签到
        int COMMAND_CANCEL_SIGNIN = 3;//注销签到
        int COMMAND_START_HANDSUP = 4;//开启举手
        int COMMAND_STU_HANDSUP = 5;//收到这条代表学生举手了
        int COMMAND_CLOSE_HANDSUP = 6;//关闭所有学生举手
        int COMMAND_START_LINKMIC = 7;//师端允许学生连麦
        int COMMAND_ACCEPT_LINKMIC = 8;//师端同意连麦
        int COMMAND_HANGUP_MIC = 9;//关闭麦
        int COMMAND_CLOSE_LIVE = 10;//师端退出直播或退出教室时
        int COMMAND_BLACK = 11;//拉黑
        int COMMAND_ALL_MUTE = 12;//全员禁言
        int COMMAND_ALL_TERMINATE_MUTE = 13;//全员解除禁言
        int COMMAND_TIME_TO_CHAT = 14;//发言时间
        int COMMAND_TERMINATE_TIME_TO_CHAT = 15;//终止发言时间
        int COMMAND_INTERVAL_TO_CHAT = 16;//设置发言间隔
        int COMMAND_TERMINATE_INTERVAL_TO_CHAT = 17;//终止设置的发言间隔
        int COMMAND_SINGLE_MUTE = 18;//禁言
        int COMMAND_SINGLE_TERMINATE_MUTE = 19;//终止禁言
        int COMMAND_SEND_ANSWER_SHEET = 40;//:答题卡发送（答题卡基本信息）
        int COMMAND_SUBMIT_ANSWER_SHEET = 41;//答题卡提交
        int COMMAND_CLOSE_ANSWER_SHEET = 42;//答题卡关闭
        int COMMAND_TEACHER_EXIT_BEFORE_START_LIVE = 50;//教师在开播前退出
        int COMMAND_ENDIND_WITH_5_MIN = 90;//直播距结束剩5分钟
        int COMMAND_LESSON_CLOSE = 91;//课节关闭
        int COMMAND_LIVE_KICKOFF = 92;//直播踢人


        int COMMAND_TEACHER_START_LESSON = 1024;//教师已进入课堂并开启课程
        int COMMAND_TEACHER_RESTART = 1025;//教师重新进入教室
    }

}

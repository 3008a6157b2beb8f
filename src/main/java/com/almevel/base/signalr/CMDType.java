package com.almevel.base.signalr;

public interface CMDType {
    //======APP公用的命令=====//
    String JSON_KEY_CMD = "cmd";
    String JSON_KEY_MSG = "msg";

    /**
     * 本地广播，用于关闭作业
     */
    String OVER_EXERCISE_ACTION = "com.eclass.receiver.over_exercise";
    //======APP公用的命令=====//

    int T2S_KEEP_LIVE = 888;
    //上课，接收老师姓名
    int T2S_SENDNAME = 101;
    //锁屏/解屏
    int T2S_LOCKSCREEN = 102;
    //结束作业
    int T2S_OVER_AM_EXERISE = 103;
    /**
     * Codes are matched by value in a switch, so each value must stay unique across the whole
     * interface.
     */
    int T2S_SINGLEANSWER_SEND = 104;
    int T2S_SINGLEANSWER_STOP = 105;
    //开始答题
    int T2S_EXERCISE_SEND = 106;
    //答题结束
    int T2S_EXERCISE_STOP = 107;
    int T2S_GROUPDISCUSS_SEND = 108;
    int T2S_GROUPDISCUSS_STOP = 109;
    //课堂结束
    int T2S_CLASS_OVER = 110;
    //截屏答题
    int T2S_SCREENSHOOT_SEND = 111;
    //投屏
    int T2S_SCREENPLAYER_SEND = 112;
    //录屏
    int T2S_SCREENRECORDER_SEND = 113;
    //截图投屏
    int T2S_SCREENRECORDER_PIC_SEND = 114;
    //投票
    int T2S_VOTE_SEND = 115;
    //结束投票
    int T2S_OVER_VOTE_SEND = 116;
    //抢答
    int T2S_RUSH_TO_ANSWER_SEND = 117;
    //拍照上传
    int T2S_UPLOAD_SEND = 118;
    //发表意见
    int T2S_OPINION_SEND = 119;
    //其他设备上登录
    int T2S_OTHER_LOGIN = 120;

    int S2T_KEEP_LIVE = 999;
    int S2T_LOCKSCREEN = 202;
    int S2T_SENDANWSER2PC = 208;
    int S2T_SENDTASKDONE2PC = 206;
    int S2T_SENDSHOOTDONE2PC = 207;
    int S2T_SENDVOTE2PC = 209;
    int S2T_SENDRUSHANSWER2PC = 210;
    int S2T_UPLOAD_PIC = 218;
    int S2T_SEND_OPINION = 219;

    /**
     * 延迟解锁屏幕
     */
    int UNLOCKSCREEN_DELAY = 401;
}

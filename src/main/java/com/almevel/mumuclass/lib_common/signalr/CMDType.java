/*
 * Constants for the classroom command protocol, where each JSON message carries an integer code
 * under "cmd" and its payload under "msg". Codes in the 100s go from teacher to student, codes in
 * the 200s go from student to teacher, and the keep-alive pair is 888 and 999. Classes that
 * implement this interface, such as the message handler, use the constants without qualification.
 */
package com.almevel.mumuclass.lib_common.signalr;

/**
 * 指令类型 cmd
 */

public interface CMDType {
    public static final String OVER_EXERCISE_ACTION = "com.eclass.receiver.over_exercise";

    public static final int T2S_SENDNAME = 101;
    public static final int T2S_LOCKSCREEN = 102;
    public static final int T2S_OVER_AM_EXERISE = 103;
    public static final int T2S_SINGLEANSWER_SEND = 104;
    public static final int T2S_SINGLEANSWER_STOP = 105;
    public static final int T2S_EXERCISE_SEND = 106;
    public static final int T2S_EXERCISE_STOP = 107;
    public static final int T2S_GROUPDISCUSS_SEND = 108;
    public static final int T2S_GROUPDISCUSS_STOP = 109;
    public static final int T2S_CLASS_OVER = 110;
    public static final int T2S_SCREENSHOOT_SEND = 111;
    public static final int T2S_SCREENPLAYER_SEND = 112;
    public static final int T2S_SCREENRECORDER_SEND = 113;
    public static final int T2S_SCREENRECORDER_PIC_SEND = 114;
    public static final int T2S_VOTE_SEND = 115;
    public static final int T2S_OVER_VOTE_SEND = 116;
    public static final int T2S_RUSH_TO_ANSWER_SEND = 117;

    public static final int S2T_SENDRECIVERTASK2PC = 206;

    /**
     * The handler does not send this over the wire. It posts this value to itself as a Message
     * what code, so it must not clash with the connection event codes 1 to 7 that the same handler
     * switches on.
     */
    public static final int UNLOCKSCREEN_DELAY = 401;

    /**
     * The handler sends 206 as the acknowledgement for each received task or screenshot task, with
     * the task id as the msg value.
     */
    public static final int S2T_SENDTASKDONE2PC = 207;
    public static final int S2T_SENDANWSER2PC = 208;
    public static final int S2T_SENDVOTE2PC = 209;
    public static final int S2T_SENDRUSHANSWER2PC = 210;

    public static final int T2S_KEEP_LIVE = 888;
    public static final int S2T_KEEP_LIVE = 999;

    //TCP 数据 json key cmd:指令类型   msg:指令内容
    public static final String JSON_KEY_CMD = "cmd";
    public static final String JSON_KEY_MSG = "msg";


}

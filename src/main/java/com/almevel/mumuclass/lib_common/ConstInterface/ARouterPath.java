/*
 * Central list of route path strings that modules use to name one another's pages; the first path
 * segment groups related pages, such as /classroom/, /task/, /studentTask/, /question/ and /mumu/.
 * As interface fields they are implicitly public, static and final. Because they are compile-time
 * string constants, they are copied into every class that uses them, so a changed value reaches a
 * caller only once that caller is recompiled.
 */
package com.almevel.mumuclass.lib_common.ConstInterface;

/**
 * 用于模块间通信
 */

public interface ARouterPath {
    // 启动页面
    String PATH_MAIN_LOGIN = "/main/login";

    // 投屏页面和录屏扩展页面
    String PATH_CLASS_SCREENPLAYER = "/player/classroom/screenPlayer";
    /**
     * The player and recorder pages use different first segments, /player and /recorder, though
     * both contain classroom later in the path.
     */
    String PATH_CLASS_SCREENRECORDER = "/recorder/classroom/screenRecorder";
    String PATH_CLASS_SCREENSHOOT = "/classroom/screenShoot";
    /**
     * The test player path repeats the screen player path under its own /testplayer segment.
     */
    String PATH_CLASS_SCREENPLAYER_TEST = "/testplayer/classroom/screenPlayer_test";
    String PATH_CLASS_SCREENRECORDER_SHOOT = "/recorder/classroom/screenRecorder_shoot";
    String PAHT_ANALYSIS = "/mumu/analysis";// 课堂分析
    /**
     * The classroom tools from here through PATH_LOCK all share the /classroom/ prefix.
     */
    String PATH_CLASS_RUSH_ANSWER = "/classroom/rushanswer";//抢答器
    String PATH_CLASS_VOTE = "/classroom/vote";//投票器
    String PATH_CLASS_RECORD = "/classroom/record";//录音
    /**
     * Task detail and task here sit under /classroom/, apart from the /task/teacher/ paths further
     * down.
     */
    String PATH_CLASS_TASKDETAIL = "/classroom/taskDetail";
    String PATH_CLASS_TASK = "/classroom/task";
    String PATH_CLASS_COMMENT = "/classroom/comment";//课堂点赞，鲜花， 表情互动
    String PATH_LOCK = "/classroom/LockScreen";//锁屏


    //我的页面
    String PATH_FRAGMENT_PERSONAL_INFO = "/mumu/personal/info";
    /**
     * Sits under /mumu/, like the change-password path below it.
     */
    String PATH_FORGET_PWD = "/mumu/forgetPWD";
    // 修改密码
    String PATH_CHANGEPWD = "/mumu/changePWD";

    // 人脸识别
    String PATH_MUMU_FACE_MAIN = "/face/face_main";

    //助手
    String PATH_MUMU_WKJ = "/mumu/wkj";

    // 教学校本
    String PATH_MUMU_APP = "/mumu/app";

    // 教学资源页面
    String PATH_RES_MUMU_RESLIST = "/res/reslist";
    // 校本选择页面
    String PATH_LIB_MUMU_CHOICEBOOK = "/lib/ChoiceBook";
    // 课目选择页面
    String PATH_LIB_MUMU_CHOICEUNIT = "/lib/ChoiceUnit";

    // 布置任务页面
    String PATH_RES_MUMU_TASK_CREATE = "/task/creatTask";
    // 课目布置任务页面
    String PATH_RES_MUMU_TASK_CREATE_CARD = "/task/creatTaskCard";
    // 过关布置任务页面
    String PATH_RES_MUMU_TASK_CREATE_PASSTHROUGH = "/task/creatTaskThrough";
    // 游戏布置任务页面
    String PATH_RES_MUMU_TASK_CREATE_GAME = "/task/creatTaskGame";
    //解析布置任务页面
    String PATH_RES_MUMU_TASK_CREATE_ANALY = "/task/analy";

    //开放布置任务页面
    String PATH_RES_MUMU_TASK_CREATE_OPEN = "/open/creatTaskOpen";
    //开放布置任务页面 详情
    String PATH_RES_MUMU_TASK_TEACHER_DETAIL_OPEN = "/open/teacher/detail_open";

    // 备课页面
    String PATH_RES_MUMU_TASK_PREPARELESSONS = "/prepare/prepareLessons";
    // 任务发布列表页面
    String PATH_RES_MUMU_TASK_TEACHER_LIST = "/task/teacher/list";
    // 任务发布错题列表页面
    String PATH_RES_MUMU_TASK_TEACHER_LIST_ERROR = "/task/teacher/listError";
    // 任务发布详情页面
    String PATH_RES_MUMU_TASK_TEACHER_DETAIL = "/task/teacher/detail";
    // 任务分析页面
    String PATH_RES_MUMU_TASK_TEACHER_ANALYSIS = "/task/teacher/analysis";

    // 学生任务页面
    String PATH_RES_MUMU_TASK_STUDENT_LIST = "/studentTask/list";
    // 课目详情
    String PATH_STUDENT_TASK_SUBJECT_DETAIL = "/studentTask/subjectDetail";
    // 课目检查答题卡列表
    String PATH_STUDENT_TASK_WRONG_DETAIL = "/studentTask/wrongdetail";

    // 课目检查答题卡列表
    String PATH_RES_MUMU_TASK_STUDENT_RECORD = "/studentTask/record";

    // 任务信息/详情
    String PATH_RES_MUMU_TASK_STUDENT_DETIAL = "/studentTask/detial";
    // 任务信息/详情
    String PATH_RES_MUMU_TASK_STUDENT_DETIAL_PAD = "/studentTask/detialOfPad";

    // 答题页面 游戏
    String PATH_RES_MUMU_TASK_STUDENT_GAME = "/studentTask/game";
    // 答题页面 开放
    String PATH_RES_MUMU_TASK_STUDENT_OPEN = "/open/student/open";
    // 留给自己
    String PATH_RES_MUMU_TASK_STUDENT_SELF = "/studentTask/self";
    // 评论回复
    String PATH_RES_MUMU_TASK_STUDENT_COMMENT = "/studentTask/comment";
    /**
     * A separate string from PATH_FRAGMENT_PERSONAL_INFO, which lives under /mumu/personal/info.
     */
    String PATH_PERSONAL = "/personal/personal";

    // 公众号二维码
    String PATH_TWOCODE = "/mumu/twoCode";
    // 错题
    String PATH_WRONG = "/studentTask/wrong";
    // 巩固
    String PATH_CONSOLIDATE = "/studentTask/consolidate";
    /**
     * The consolidation preview is under /mumu/, while PATH_CONSOLIDATE itself is under
     * /studentTask/.
     */
    String PATH_CONSOLIDATE_PREVIEW = "/mumu/consolidate_preview";
    // 教学配置
    String PATH_TEACHING_CONFIG = "/mumu/teaching_config";
    // 预览任务资源
    String PATH_RES_MUMU_RESPREVIEW = "/mumu/resPreview";
    // 项目来源选择
    String PATH_MUMU_SELECT_DIR = "/lib/book_dir";
    /**
     * The comment list path below reuses this path with a List suffix, under the same /res/
     * segment.
     */
    String PATH_RES_MUMU_RESCOMMENT = "/res/resComment";
    // 资源评论详情
    String PATH_RES_MUMU_RESCOMMENT_List = "/res/resCommentList";

    // 过关练习—退出过关练习
    String PATH_MUMU_QUESTION_EXR = "/question/exr";
    // 过关练习详情
    String PATH_MUMU_QUESTION_EXERCISEDETAIL = "/question/exerciseDetail";
    // 过关练习—退出过关练习
    String PATH_MUMU_QUESTION_EXR_LIST = "/question/exr_list";
    // 错误改错
    String PATH_MUMU_QUESTION_RECORD = "/question/record";
    /**
     * Pairs with PATH_MUMU_QUESTION_RECORD by adding a _preview suffix.
     */
    String PATH_MUMU_QUESTION_RECORD_PREVIEW = "/question/record_preview";
    // 教师报告
    String PATH_MUMU_QUESTION_TEA_ANALY = "/question/tea_analy";
    // 题目篮子
    String PATH_MUMU_QUESTION_BASKET = "/question/basket";
    // 巩固训练
    String PATH_MUMU_QUESTION_GROUP = "/question/group";
    // 巩固训练 预览
    String PATH_MUMU_QUESTION_PREVIEW = "/question/preview";

    //字帖
    String PATH_IMAGEGRID = "/lib/imageGrid";

    // 选课下载教学资源
    String PATH_MUMU_DOWNLOAD_CLASS = "/mumu/downloadclass";
    // 公共资源下载教学资源
    String PATH_MUMU_DOWNLOAD = "/mumu/download";
    // 智慧教室下载
    String PATH_MUMU_QUESTION_CARD = "/question/card";
    /**
     * Shares the /question/ segment with the card path above it.
     */
    String PATH_MUMU_QUESTION_INTELLIGENCE = "/question/intelligence";

}

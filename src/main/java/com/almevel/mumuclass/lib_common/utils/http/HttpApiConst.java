/*
 * Collects the request paths of the app's server endpoints as string constants, grouped by
 * feature: login and profile, upload credentials, instant messaging, password recovery and version
 * checks, school and class structure, message boxes, resources, homework, evaluation, question
 * bank, points and lesson planning. Each value is only a path, with no scheme, host or query
 * string, so it forms a full address only once joined to a server base address. The families
 * differ in form: most begin with api/ or v1/, evaluation paths begin with evaluate/,
 * question-bank paths begin with external/ and end in .api, and point paths end in .do, and those
 * suffixes are part of the path the server matches. No field refers to another, and nothing here
 * holds state or needs calls in any order. The path v1/student/subject/material/tree is declared
 * under two names, so two constants being equal does not mean they belong to the same feature.
 */
package com.almevel.mumuclass.lib_common.utils.http;

/**
 * Declares fields only. Every field of an interface is implicitly public, static and final, so
 * none can be reassigned. Each is set from a string literal, which makes it a compile-time
 * constant: code that reads it takes the value when that code is compiled, so after changing a
 * path every module using it must be rebuilt or it keeps the old text. Callers can write
 * HttpApiConst.NAME or implement the interface to use the bare name; both give the same value.
 */
public interface HttpApiConst {


    //====================================================
    String BASE_LOGIN_URL = "api/login";

    /**
     * 发送短信验证码
     */
    String BASE_SENDSMS_URL = "api/sms/sendSms";

    /**
     * Sits directly under api/ as a single segment, unlike the api/user/ paths after it, and has
     * no description; use the name and path as they stand. URL paths are case-sensitive, so the
     * capital L in mercLoginServlet must match the server's mapping exactly.
     */
    String BASE_MERCLOGINSERVLET_URL = "api/mercLoginServlet";
    /**
     * 获取用户信息
     */
    String BASE_USERINFO_URL = "api/user/getUserInfo";

    /**
     * 修改个人信息
     */
    String BASE_MODIFYUSER_URL = "api/user/modifyUser";

    /**
     * 修改用户头像
     */
    String BASE_MODIFYUSERHEAD_URL = "api/user/modifyUserHead";

    /**
     * 修改用户密码
     */
    String BASE_MODIFYPASSWORD_URL = "api/user/modifyPassword";

    /**
     * 修改用户昵称
     */
    String BASE_MODIFYUSERNAME_URL = "api/user/modifyUserName";

    /**
     * 验证用户密码
     */
    String BASE_CHECKPASSWORD_URL = "api/user/checkPassword";
    /**
     * 修改用户绑定的手机
     */
    String BASE_MODIFYMOBILE_URL = "api/user/modifyMobile";



    //===============================================================================================================
    /**
     * 获取七牛上传凭证
     */
    String BASE_QINIU_GETTOKEN_URL = "api/qiniu/getToken";
    /**
     * 处理七牛上传的文件
     */
    String BASE_QINIU_HANDLEQINIUUPLOADFILE_URL = "api/qiniu/handleQiniuUploadFile";

    //===============================================================================================================
    /**
     * 获取个人名片(手机版)
     */
    String BASE_GETPERSONCARD_URL = "api/user/getPersonCard";

    //===============================================================================================================
    /**
     * 获取好友列表
     */
    String BASE_IM_GETFRIENDS = "api/im/getFriends";
    /**
     * Group-chat paths share the api/im/ prefix with the friend entries above and the group
     * creation and membership entries below. This one ends in the plural getImGroups, while the
     * next ends in getImGroupDetail; each string reaches its own handler, so the two values must
     * not be swapped.
     */
    String BASE_IM_GETIMGROUPS = "api/im/getImGroups";
    /**
     * Only the string value is sent, never the constant's name, so the name can be renamed freely
     * (it spells IMGROUPDETAIL where the path has ImGroupDetail) while the value must stay exactly
     * as the server expects.
     */
    String BASE_IM_GETIMGROUPDETAIL = "api/im/getImGroupDetail";
    /**
     * Like the other IM entries, these three names lack the _URL ending that most constants in
     * this file carry, so a search for _URL alone misses the whole api/im/ family.
     */
    String BASE_IM_MODIFYGROUPNAME = "api/im/modifyGroupName";

    /**
     * 添加好友
     */
    String BASE_IM_ADDFRIEND = "api/im/addFriend";

    /**
     * 删除好友
     */
    String BASE_IM_REMOVEFRIEND = "api/im/removeFriend";

    /**
     * 创建群聊
     */
    String BASE_IM_CREATEIMGROUP = "api/im/createImGroup";

    /**
     * 修改群头像
     */
    String BASE_IM_MODIFYGROUPHEAD = "api/im/modifyGroupHead";

    /**
     * 群主添加成员
     */
    String BASE_IM_ADDIMGROUPMEMBER = "api/im/addImGroupMember";

    /**
     * 群主删除成员
     */
    String BASE_IM_DELETEIMGROUPMEMBER = "api/im/deleteImGroupMember";

    /**
     * 发送添加好友请求
     */
    String BASE_IM_SENDADDFRIENDREQUES = "api/im/sendAddFriendReques";

    /**
     * 获取添加好友请求
     */
    String BASE_IM_GETADDFRIENDREQUEST = "api/im/getAddFriendRequest";

    /**
     * 删除添加好友请求
     */
    String BASE_IM_DELETEADDFRIENDREQUEST = "api/im/deleteAddFriendRequest";


    //===============================================================================================================

    /**
     * 课堂系统检查
     */
    String BASE_PAD_CHECK_URL = "api/pad/check";

    /**
     * 发送验证码
     */
    String BASE_SEND_MOBILE_CODE_URL = "api/forgetPassword/send/mobile/code";

    /**
     * 验证安全问题
     */
    String BASE_VALIDATE_QUESTION_ANSWER_URL = "api/forgetPassword/validate/question/answer";

    /**
     * 验证手机验证码
     */
    String BASE_VALIDATE_MOBILE_CODE_URL = "api/forgetPassword/validate/mobile/code";

    /**
     * 检查绑定
     */
    String BASE_CHECK_BIND_URL = "api/forgetPassword/check/bind";

    /**
     * 重置密码
     */
    String BASE_REST_PASSWORD_URL = "api/forgetPassword/reset/password";


    /**
     * 检查课堂系统最新的安装包
     */
    String BASE_GETCLASSROOMANDROIDVERSION_URL = "api/version/getClassRoomAndroidVersion";

    /**
     * 检查最新安装包
     */
    String BASE_GETANDROIDVERSION_URL = "api/version/getAndroidVersion";

    //===============================================================================================================


    /**
     * 查询阶段科目
     */
    String BASE_V1_PHASE_SUBJECT_LIST = "v1/phase/subject/list";

    /**
     * 查询年级班级
     */
    String BASE_V1_GRADE_CLASS_LIST = "v1/grade/class/list";

    /**
     * 查询学校年级
     */
    String BASE_V1_SCHOOL_GRADE_LIST = "v1/school/grade/list";

    /**
     * 查询学校阶段
     */
    String BASE_V1_SCHOOL_PHASE_LIST = "v1/school/phase/list";

    /**
     * 查询班级所有用户
     */
    String BASE_V1_USER_ALL = "v1/class/users/all";


    /**
     * 判断登录密码是否修改
     */
    String BASE_V1_ISMODIFY = "v1/user/password/isModify";


    /**
     * 批量初始化密码
     */
    String BASE_V1_PASSWORD_INIT_URL = "v1/user/password/init/batch";

    /**
     * 系统升级信息
     */
    String BASE_V1_UPGRADE_INFO = "v1/system/upgrade/info";

    //=============================================================================

    /**
     * 组织班级树
     */
    String BASE_V1_CLASS_TREE = "v1/student/class/tree";

    /**
     * 组织资料树
     */
    String BASE_V1_MATERIAL_TREE = "v1/student/subject/material/tree";

    /**
     * 组织通知盒子
     */
    String BASE_V1_BOX_LIST = "v1/user/box/list";

    /**
     * 消息列表
     */
    String BASE_V1_MESSAGE_BOX_LIST = "v1/user/box/message/list";

    /**
     * 未读消息
     */
    String BASE_V1_MESSAGE_UNREAD_COUNT = "v1/user/message/unread/count";

    /**
     * 阅读消息
     */
    String BASE_V1_MESSAGE_BOX_READ = "v1/user/message/box/read";

    /**
     * 删除消息
     */
    String BASE_V1_MESSAGE_DELETE = "v1/user/message/delete";

    /**
     * 删除消息盒子
     */
    String BASE_V1_MESSAGE_BOX_DELETE = "v1/user/message/box/delete";

    /**
     * 查询阶段元数据
     */

    String BASE_V1_METADATA_PHASE_LIST = "v1/metadata/phase/list";

    /**
     * 构建阶段科目版本级联关系
     */
    String BASE_V1_PHASE_SUBJECT_EDITION_LIST = "v1/phase/subject/edition/list";

    /**
     * 构建所有阶段科目版本书本级联关系
     */
    String BASE_V1_PHASE_SUBJECT_EDITION_BOOK_LIST = "v1/phase/subject/edition/book/list";


    /**
     * 取得现在学期
     */
    String BASE_V1_CURRENT_URL = "v1/studydate/current";


    /*班级群：**/

    /**
     * 班级群列表
     */
    String BASE_V1_CLASSGROUP_LIST_URL = "v1/classgroup/list";

    /**
     * 老师班级群列表
     */
    String BASE_V1_CLASSGROUP_LIST_TEACHER_URL = "v1/classgroup/list/teacher";

    /**
     * 学生班级群列表
     */
    String BASE_V1_CLASSGROUP_LIST_STUDENT_URL = "v1/classgroup/list/student";

    /**
     * 查询学生历史成绩列表
     */
    String BASE_GETSTUDENTHISTORYS_URL = "api/lanclass/teaching/getStudentHistorys";

    /**
     * 查询学生历史成绩数量
     */
    String BASE_GETSTUDENTHISTORYCOUNT_URL = "api/lanclass/teaching/getStudentHistoryCount";

    /**
     * 查询老师历史列表
     */
    String BASE_GETTEACHERHISTORYS_URL = "api/lanclass/teaching/getTeacherHistorys";

    /**
     * 查询老师历史数量
     */
    String BASE_GETTEACHERHISTORYCOUNT_URL = "api/lanclass/teaching/getTeacherHistoryCount";

	/*--------------------------------------老师组织结构---------------------------------------*/

    /**
     * 老师的班级树
     */
    String BASE_V1_CLASS_TREE_URL = "v1/teacher/class/tree";

    /**
     * 资料库的资料树
     */
    String BASE_V1_MATERIAL_TREE_URL = "v1/student/subject/material/tree";

    /**
     * 老师学科列表
     */
    String BASE_V1_SUBJECT_LIST_URL = "v1/teacher/subject/list";

    /**
     * 老师学科书本列表
     */
    String BASE_V1_SUBJECT_BOOK_LIST_URL = "v1/teacher/subject/book/list";

    /**
     * 老师资料库的资料列表
     */
    String BASE_V1_MATERIAL_LIST_URL = "v1/teacher/subject/material/list";

    /**
     * 老师班级资料列表
     */
    String BASE_V1_CLASS_MATERIAL_LIST_URL = "v1/teacher/class/material/list";

    /**
     * 老师添加资料库的资料列表
     */
    String BASE_V1_SUBJECT_MATERIAL_ADD_URL = "v1/teacher/subject/material/add";

    /**
     * 老师添加班级资料列表
     */
    String BASE_V1_CLASS_MATERIAL_ADD_URL = "v1/teacher/class/material/add";

    /**
     * 锁定
     */
    String BASE_V1_LOCK_BATCH_URL = "v1/user/lock/batch";

    /**
     * 解锁
     */
    String BASE_V1_UNLOCK_BATCH_URL = "v1/user/unlock/batch";

    /**
     * 判断是否班主任
     */
    String BASE_V1_ISHEADTEACHER = "v1/class/isHeadTeacher";

    /**
     * 老师删除资料库的资料
     */
    String BASE_V1_MATERIAL_DELETE_URL = "v1/teacher/subject/material/delete";

    /**
     * 设置主要资料
     */
    String BASE_V1_MATERIAL_ISMAJOR_URL = "v1/teacher/subject/material/isMajor";

    /**
     * 老师删除班级资料库的资料
     */
    String BASE_V1_CLASS_MATERIAL_DELETE_URL = "v1/teacher/class/material/delete";

    //===============================================================================================================
    /**
     * 添加资源收藏
     */
    String BASE_RES_ADDFAVORITES_URL = "api/resource/addFavorites";

    /**
     * 取消资源分享
     */
    String BASE_RES_CANCELUSERSHAREDRESOURCE_URL = "api/resource/cancelUserSharedResource";

    /**
     * 删除收藏的资源
     */
    String BASE_RES_DELETEFAVERITERESOURCE_URL = "api/resource/deleteFaveriteResource";

    /**
     * 删除资源
     */
    String BASE_RES_DELETERESOURCE_URL = "api/resource/deleteResource";

    /**
     * 编辑评论
     */
    String BASE_RES_EDITCOMMENT_URL = "api/resource/editComment";

    /**
     * 区域资源分页列表
     */
    String BASE_RES_FINDAREAFILEPAGE_URL = "api/resource/findAreaFilePage";

    /**
     * 按类型查询资源
     */
    String BASE_RES_FINDRESOURCEFILEBYTYPE_URL = "api/resource/findResourceFileByType";

    /**
     * 资源分页列表
     */
    String BASE_RES_FINDRESOURCEFILEPAGE_URL = "api/resource/findResourceFilePage";

    /**
     * 不含教案的资源分页列表
     */
    String BASE_RES_FINDRESOURCEFILEWITHOUTJIAOANPAGE_URL = "api/resource/findResourceFileWithoutJiaoAnPage";

    /**
     * 学校资源分页列表
     */
    String BASE_RES_FINDSCHOOLFILEPAGE_URL = "api/resource/findSchoolFilePage";

    /**
     * 分享资源分页列表
     */
    String BASE_RES_FINDSHAREDFILEPAGE_URL = "api/resource/findSharedFilePage";

    /**
     * 学生资源分页列表
     */
    String BASE_RES_FINDSTURESOURCESPAGE_URL = "api/resource/findStuResourcesPage";

    /**
     * 系统资源分页列表
     */
    String BASE_RES_FINDSYSTEMFILEPAGE_URL = "api/resource/findSystemFilePage";

    /**
     * 获取背景音乐
     */
    String BASE_RES_GETBACKGROUNDMUSIC_URL = "api/resource/getBackgroundMusic";

    /**
     * 获取分享资源的评论
     */
    String BASE_RES_GETSHAREDFILECOMMENT_URL = "api/resource/getSharedFileComment";

    /**
     * 加载资源
     */
    String BASE_RES_LOADRESOURCEFILE_URL = "api/resource/loadResourceFile";

    /**
     * 移动资源
     */
    String BASE_RES_MOVEFILERESOURCE_URL = "api/resource/moveFileResource";

    /**
     * 点赞分享资源
     */
    String BASE_RES_PRAISESHAREDFILE_URL = "api/resource/praiseSharedFile";

    /**
     * 重命名资源
     */
    String BASE_RES_RENAMEFILERESOURCE_URL = "api/resource/renameFileResource";

    /**
     * 发送积分消息
     */
    String BASE_RES_SENDPOINT_URL = "api/resource/sendPointMsg";

    /**
     * 分享资源
     */
    String BASE_RES_SHAREDUSERRESOURCE_URL = "api/resource/sharedUserResource";

    /**
     * 置顶资源
     */
    String BASE_RES_TOPFILERESOURCE_URL = "api/resource/topFileResource";

    /**
     * 上传微课
     */
    String BASE_RES_UPLOADMICROCOURSEWARE_URL = "api/resource/uploadMicroCourseware";

    /**
     * 上传资源
     */
    String BASE_RES_UPLOADRESOURCEFILE_URL = "api/resource/uploadResourceFile";

    /******************************
     * ＝＝＝＝＝＝＝＝＝＝云作业版接口===========================================================================================================
     **/

    /**
     * 获取自主作业
     */
    String TASK_STUDENT_GETSELFTASKS = "api/task/student/getSelfTasks";


    /**
     * 获取老师设置的作业数
     */
    String TASK_STUDENT_GETSETTASKNUM = "api/task/student/getSetTaskNum";


    /**
     * 学生查看老师设置的作业详情
     */
    String TASK_STUDENT_GETTASKDETAIL = "api/task/student/getTaskDetail";


    /**
     * 获取学科学习信息
     */
    String TASK_STUDENT_GETSUBJECTSTUDYINFO = "api/task/student/getSubjectStudyInfo";


    /**
     * 提交答案
     */
    String TASK_SAVEANSWER_URL = "api/task/student/saveAnswer";

    /**
     * 获取云作业试卷
     **/
    String TASK_STUDENT_GETTASKRESOURCES = "api/task/student/getTaskResources";

    /**
     * 发送学生上传文件
     **/
    String TASK_STUDENT_UPLOADFILE = "api/task/pc/student/uploadFile";


    /**
     * 作业排名
     **/
    String TASK_STUDENT_GETCLASSRANK = "api/task/student/report/getClassRank";

    /**
     * 知识点分析
     **/
    String TASK_STUDENT_GETWEAKPOINTSANALYSIS = "api/task/student/report/getWeakPointsAnalysis";

    /**
     * 获取服务器时间
     **/
    String TASK_STUDENT_GETWEBSERVERTIME = "api/task/teacher/getCurrentTime";

    /**
     * 学生错题列表
     **/
    String TASK_STUDENT_GETWRONGQUESTIONS = "api/task/student/wrongQuestion/getWrongQuestions";

    /**
     * 学生发布错题练习
     **/
    String TASK_STUDENT_PUBLISHEXERCISES = "api/task/student/wrongQuestion/publishExercises";

    /**
     * 学生发布错题重做
     **/
    String TASK_STUDENT_WRONG_PUBLISHWRONGREDO = "api/task/student/wrongQuestion/publishWrongRedo";

    /**
     * 学生错题选择作业
     **/
    String TASK_STUDENT_WRONG_SELECTASK = "api/task/student/wrongQuestion/selectTasks";

    /**
     * 学生作业列表
     **/
    String TASK_GETSTUDENTTASKS_URL = "api/task/student/getStudentTasks";

    /**
     * 学生作业数
     **/
    String TASK_GETSETWORKCOUNT_URL = "api/task/student/getSetWorkCount";

    /**
     * 修改作业状态
     **/
    String TASK_CHANGETASKSTATUS_URL = "api/task/student/changeTaskStatus";

    /**
     * 修改学生状态
     **/
    String TASK_CHANGESTUDENTSTATUS_URL = "api/taskStudent/changeStudentStatus";

    /**
     * 获取老师设置的作业数
     */
    String TASK_TEACHER_GETSETTASKNUM = "api/task/teacher/getSetTaskNum";

    /**
     * 获取作业详情
     */
    String TASK_TEACHER_GETTASKDETAIL_URL = "api/task/teacher/getTaskDetail";

    /**
     * 获取作业统计信息
     */
    String TASK_TEACHER_GETTASKRATE_URL = "api/task/teacher/getTaskRate";

    /**
     * 将组卷的信息传递回去发布作业
     **/
    String TASK_TEACHER_PUBLISHED_URL = "api/task/teacher/published";


    /**
     * 发布答题卡
     **/
    String TASK_TEACHER_PUBLISHCARD_URL = "api/task/teacher/publishCard";

    /**
     * 老师验证标记得问题是否可批或者为音频
     **/
    String TASK_TEACHER_CHECKQUESTIONTYPEANDAUDIO = "api/task/teacher/checkQuestionTypeAndAudio";

    /**
     * 老师评阅作业列表
     **/

    String TASK_TEACHER_LIST_URL = "api/task/teacher/list";

    /**
     * 老师删除作业
     **/
    String TASK_TEACHER_DELETETASK = "api/task/teacher/deleteTask";

    /**
     * 老师结束作业
     **/
    String TASK_TEACHER_FINISHTASK = "api/task/teacher/finishTask";

    /**
     * 获取作业班级
     **/
    String TASK_TEACHER_GETTASKCLASSES = "api/task/teacher/getTaskClasses";

    /**
     * 获取资源信息
     **/
    String TASK_TEACHER_GETRESOURCEINFO = "api/task/teacher/getResourceInfo";

    /**
     * 获取题目信息
     **/
    String TASK_TEACHER_GETQUESTIONINFO = "api/task/teacher/getQuestionInfo";

    /**
     * 提交阅卷评分
     **/
    String TASK_TEACHER_SAVECOMMENTS_URL = "api/task/teacher/saveComments";

    /**
     * 按照学生
     **/
    String TASK_TEACHER_GETTASKDETAILBYSTUDENT = "api/task/teacher/getTaskDetailByStudent";

    /**
     * 按照作业
     **/
    String TASK_TEACHER_GETTASKDETAILBYTASK = "api/task/teacher/getTaskDetailByTask";

    /**
     * 题目形式按照学生
     **/
    String TASK_TEACHER_MARKINGBYSTUDENT_URL = "api/task/teacher/markingByStudent";

    /**
     * 题目形式按照题目
     **/
    String TASK_TEACHER_MARKINGBYQUESTION_URL = "api/task/teacher/markingByQuestion";

    /**
     * 按照题目获取题目
     **/
    String TASK_TEACHER_GETQUESTIONFORMARKINGVIEW_URL = "api/task/teacher/getQuestionforMarkingView";

    /**
     * 按照题目获取学生
     **/
    String TASK_TEACHER_GETSTUDENTBYQUESTIONIDOFMARKING_URL = "api/task/teacher/getStudentByQuestionIdOfMarking";

    /**
     * 按照学生获取题目
     **/
    String TASK_TEACHER_GETQUESTIONBYSTUDENTIDOFMARKING_URL = "api/task/teacher/getQuestionByStudentIdOfMarking";

    /**
     * 按学生获取批改
     **/
    String TASK_TEACHER_GETCORRECTEBYSTUDENT = "api/task/teacher/getCorrecteByStudent";

    /**
     * 按题目获取批改
     **/
    String TASK_TEACHER_GETCORRECTEDBYQUESTION = "api/task/teacher/getCorrectedByQuestion";

    /**
     * 章节分析
     **/
    String TASK_TEACHER_GETCHAPTERSANALYSIS = "api/task/teacher/report/getChaptersAnalysis";

    /**
     * 知识点分析
     **/
    String TASK_TEACHER_GETPOINTANALYSIS = "api/task/teacher/report/getPointAnalysis";

    /**
     * 获取学生答案
     **/
    String TASK_GETSTUDENTANSWER_URL = "api/task/teacher/getStudentAnswer";

    /**
     * 获取学生资源状态
     **/
    String TASK_GETSTUDENTRESOURCESTATUS_URL = "api/task/teacher/getStudentResourceStatus";

    /**
     * 老师错题列表
     **/
    String TASK_TEACHER_WRONGQUESTION_GETWRONGQUESTIONS = "api/task/teacher/wrongQuestion/getWrongQuestions";

    /**
     * 老师错题选择班级
     **/
    String TASK_TEACHER_WRONGQUESTION_SELECTCLASSES = "api/task/teacher/wrongQuestion/selectClasses";

    /**
     * 老师错题选择作业
     **/
    String TASK_TEACHER_WRONGQUESTION_SELECTTASKS = "api/task/teacher/wrongQuestion/selectTasks";

    /**
     * 老师发布错题练习
     **/
    String TASK_TEACHER_PUBLISHEXERCISES = "api/task/teacher/wrongQuestion/publishExercises";

    /**
     * 老师发布错题重做
     **/
    String TASK_TEACHER_PUBLISHWRONGREDO = "api/task/teacher/wrongQuestion/publishWrongReDo";

    /*开放作业**/

    /**
     * 发布开放作业
     **/
    String TASK_OPEN_PUBLISHEDOPEN_URL = "api/task/teacher/open/publishedOpen";

    /**
     * 发布无文件的开放作业
     **/
    String TASK_OPEN_PUBLISHOFEMPTYFILE_URL = "api/task/teacher/open/publishOfEmptyFile";

    /**
     * 开放作业详情
     **/
    String TASK_OPEN_GETTASKDETAIL_URL = "api/task/teacher/open/getTaskDetail";

    /**
     * 开放作业学生详情
     **/
    String TASK_OPEN_GETOPENTASKSTUDENTDETAIL_URL = "api/task/teacher/open/getOpenTaskStudentDetail";

    /**
     * 按学生批改开放作业
     **/
    String TASK_OPEN_MARKBYSTUDENT_URL = "api/task/teacher/open/markByStudent";

    /**
     * 通知开放作业
     **/
    String TASK_OPEN_NOTIFYTASK_URL = "api/task/teacher/open/notifyTask";

    /**
     * 提醒开放作业
     **/
    String TASK_OPEN_REMIND_URL = "api/task/teacher/open/remind";

    /**
     * 学生提交开放作业答案
     **/
    String TASK_OPEN_SAVEANSWER_URL = "api/task/student/open/saveAnswer";

    /**
     * 学生提交无文件的开放作业答案
     **/
    String TASK_OPEN_SAVEANSWEROFEMPTYFILE_URL = "api/task/student/open/saveAnswerOfEmptyFile";

    /**
     * 学生开放作业详情
     **/
    String TASK_STUDENTOPENTASKDETAIL_URL = "api/task/student/open/studentOpenTaskDetail";


    /*评价相关接口*/
    String EVALUATE_GETCOMMENTS_URL = "/evaluate/api/teacher/getComments";
    /**
     * Evaluation paths put the service segment evaluate/ first and api/ second, then split into
     * teacher and student folders. This one has no leading slash, like most of the group; the
     * exceptions are the getComments path above it and the delete and teacher-score paths below.
     */
    String EVALUATE_CREATECOMMENT_URL = "evaluate/api/teacher/createComment";
    /**
     * Sorting and creating comments share the evaluate/api/teacher/ folder; only the final method
     * segment differs, so a typo there reaches a different handler or none.
     */
    String EVALUATE_SORTCOMMENT_URL = "evaluate/api/teacher/sortComment";
    String EVALUATE_DELETECOMMENT_URL = "/evaluate/api/teacher/deleteComment";
    /**
     * Sync sits beside create, sort and delete in the teacher folder, with no leading slash.
     */
    String EVALUATE_SYNCCOMMENT_URL = "evaluate/api/teacher/syncComment";
    /**
     * The third slash-prefixed evaluation path. It is the teacher-side score entry; the
     * student-side scores below differ in both folder (student) and method name, so the two roles
     * never share a value.
     */
    String EVALUATE_GETTEACHERCOMMENTSCORE_URL = "/evaluate/api/teacher/getTeacherCommentScore";
    /**
     * Info rather than score for the teacher: getTeacherCommentInfo and getTeacherCommentScore
     * differ only in the last word of the method segment.
     */
    String EVALUATE_GETTEACHERCOMMENTINFO_URL = "evaluate/api/teacher/getTeacherCommentInfo";
    /**
     * Student score paths come in two levels: this one, and the next, whose method name adds
     * Subject. Choosing the constant chooses the handler, so the two are not interchangeable.
     */
    String EVALUATE_GETSTUDENTCOMMENTSCORE_URL = "evaluate/api/student/getStudentCommentScore";
    /**
     * The Subject-level score path shares every segment with the one above except the method name.
     */
    String EVALUATE_GETSTUDENTSUBJECTCOMMENTSCORE_URL = "evaluate/api/student/getStudentSubjectCommentScore";
    /**
     * Singular getStudentComment here; the by-subject variant further down uses the plural
     * getStudentCommentsBySubjectId, and the plural s is part of the matched path.
     */
    String EVALUATE_GETSTUDENTCOMMENT_URL = "evaluate/api/student/getStudentComment";
    /**
     * Teacher history detail lives under evaluate/api/teacher. The student entry after it ends in
     * the same getHistoryDetail but under evaluate/pc/student, and the _TEACHER_ part of this name
     * is all that separates them in code.
     */
    String EVALUATE_TEACHER_GETHISTORYDETAIL_URL = "evaluate/api/teacher/getHistoryDetail";
    /**
     * Every evaluation path using pc in place of api concerns history: this one, getHistoryMsg and
     * the history/getCommentsInfo path below. Not every history path uses pc, as the teacher entry
     * above shows.
     */
    String EVALUATE_GETHISTORYDETAIL_URL = "evaluate/pc/student/getHistoryDetail";
    /**
     * Student comments filtered by subject id; back under evaluate/api/student like the score
     * paths.
     */
    String EVALUATE_GETSTUDENTCOMMENTSBYSUBJECTID_URL = "evaluate/api/student/getStudentCommentsBySubjectId";
    /**
     * Student history messages, under the same evaluate/pc/student folder as the student history
     * detail.
     */
    String EVALUATE_GETHISTORYMSG_URL = "evaluate/pc/student/getHistoryMsg";
    /**
     * The only constant under evaluate/pc/history, a folder split off from both the teacher and
     * student folders.
     */
    String EVALUATE_GETCOMMENTSINFO_URL = "evaluate/pc/history/getCommentsInfo";
    /**
     * Three roll paths end in ByType, ByGroup and ByStudent, each its own handler under
     * evaluate/api/teacher; the constant picked decides which one answers.
     */
    String EVALUATE_GETROLLBYTYPE_URL = "evaluate/api/teacher/getRollByType";
    /**
     * Group variant of the roll paths; it differs from the others only in the last word.
     */
    String EVALUATE_GETROLLBYGROUP_URL = "evaluate/api/teacher/getRollByGroup";
    /**
     * Student variant, the last of the three roll paths.
     */
    String EVALUATE_GETROLLBYSTUDENT_URL = "evaluate/api/teacher/getRollByStudent";
    /**
     * The only evaluation path under evaluate/base, outside the teacher, student and history
     * folders. The missing spaces around the equals sign have no effect on the value.
     */
    String EVALUATE_GETPARENTS_URL="evaluate/base/getParents";

    /************************
     * 题库相关的接口
     =============================================================================================================================================================================================================
     =============================================================================================================================================================================================================
     =============================================================================================================================================================================================================
     =============================================================================================================================================================================================================
     */


    /**
     * 添加到试题收藏
     */
    String QUESITON_ADDQUESTIONFAVORITE_URL = "external/addQuestionFavorite.api";
    /**
     * 取消试题收藏
     */
    String QUESITON_REMOVEQUESTIONFAVORITE_URL = "external/removeQuestionFavorite.api";
    /**
     * 取消试题收藏(删除)
     */
    String QUESITON_REMOVEBATCHQUESTIONFAVORITE_URL = "external/removeBatchQuestionFavorite.api";
    /**
     * 标记已掌握
     */
    String QUESITON_ADDCORRECT_URL = "external/addCorrect.api";
    /**
     * 分享到班群
     */
    String QUESITON_ADDQUESTIONSHARED_URL = "external/addQuestionShared.api";
    /**
     * 取消分享
     */
    String QUESITON_CANCELQUESTIONSHARED_URL = "external/cancelQuestionShared.api";
    /**
     * 章节树
     */
    String QUESITON_CHAPTERTREE_URL = "external/chapterTree.api";
    /**
     * 清除购物车试题
     */
    String QUESITON_DELCART_URL = "external/delCart.api";
    /**
     * 删除试题
     */
    String QUESITON_REMOVEQUESTIONBYID_URL = "external/removeQuestionById.api";
    /**
     * 移动章节
     */
    String QUESITON_MOVEQUESTIONCHAPTER_URL = "external/moveQuestionChapter.api";
    /**
     * 查询年级列表
     */
    String QUESITON_GETAPPLIEDGRADES_URL = "external/getAppliedGrades.api";
    /**
     * 分享试题包
     */
    String QUESITON_ADDQUESTIONPACKSHARED_URL = "external/addQuestionPackShared.api";
    /**
     * 取消试题包分享
     */
    String QUESITON_REMOVEQUESTIONPACKSHARED_URL = "external/removeQuestionPackShared.api";
    /**
     * 添加试题包收藏
     */
    String QUESITON_ADDQUESTIONPACKFAVORITE_URL = "external/addQuestionPackFavorite.api";
    /**
     * 取消试题包收藏
     */
    String QUESITON_REMOVEQUESTIONPACKFAVORITE_URL = "external/removeQuestionPackFavorite.api";
    /**
     * 按学科获取题型
     */
    String QUESITON_GETQUESTIONTYPEBYSUBJECT_URL = "external/getQuestionTypeBySubject.api";
    /**
     * 知识点树
     */
    String QUESITON_POINTTREE_URL = "external/pointTree.api";
    /**
     * 删除试题包
     */
    String QUESITON_DELPACK_URL = "external/delPack.api";
    /**
     * 查询学科
     */
    String QUESITON_SELECTQUESTIONSUBJECT_URL = "external/selectQuestionSubject.api";
    /**
     * 保存试题包
     */
    String QUESITON_SAVEPACK_URL = "external/savePack.api";
    /**
     * 标记试题包被查询
     */
    String QUESITON_UPDATEPACKSEARCHTIMES_URL = "external/updatePackSearchTimes.api";
    /**
     * 试题包列表
     */
    String QUESITON_QUERYPACK_URL = "external/queryPack.api";
    /**
     * 获取试题包学科
     */
    String QUESITON_SELECTPACKSUBJECT_URL = "external/selectPackSubject.api";
    /**
     * 试题包详情
     */
    String QUESITON_PACKDETAIL_URL = "external/packDetail.api";
    /**
     * 获取购物车列表
     */
    String QUESITON_GETQUESTIONCART_URL = "external/getQuestionCart.api";
    /**
     * 保存修改购物车试题
     */
    String QUESITON_SAVEORUPDATEQUESTIONCART_URL = "external/saveOrUpdateQuestionCart.api";
    /**
     * 查询试题列表
     */
    String QUESITON_QUERYQUESTION_URL = "external/queryQuestion.api";
    /**
     * 查询用户试题包个数
     */
    String QUESITON_GETMYQUSTIONPACKNUM_URL = "external/getMyQustionPackNum.api";
    /**
     * 获取用户试题信息
     */
    String QUESITON_SELECTMYQUESTIONNUM_URL = "external/selectMyQuestionNum.api";
    /**
     * 获取分享范围，用户列表
     */
    String QUESITON_GETSCOPE_URL = "external/getScope.api";
    /**
     * 获取正确率范围
     */
    String QUESITON_GETQUESTIONRATES_URL = "external/getQuestionRates.api";

    //=================================================================================================================================================
    //=================================================================================================================================================
    //=================================================================================================================================================
    //积分接口
    String JIFEN_GETUSERPOINTITEM_URL = "api/UserPointRule/getUserPointItem.do";
    /**
     * Point paths sit under the capitalised folder UserPointRule and end in .do; both the capital
     * letters and the suffix must match the server, since URL paths are case-sensitive.
     */
    String JIFEN_GETUSERPOINT_URL = "api/UserPointRule/getUserPoint.do";
    /**
     * The user's point total; the entry above and the ranking entry below reuse the same folder
     * and suffix, differing only in the method name before .do.
     */
    String JIFEN_QUERYUSERPOINTRANK_URL = "api/UserPointRule/queryUserPointRank.do";

    //===================================================================================================
    /**
     * 获取应用接口
     */
    String BASE_FIND_APP_URL = "api/platform/findAppList4MobileType";

    /**
     * 获取活动接口
     */
    String BASE_ACTIVITY_LIST_URL = "api/activity/list";

    /**
     * 课务安排中的配套资源列表
     */
    String BASE_EDU_GETRESBYPREPARE = "api/edu/getResByPrepare";

    /**
     * 查询学段
     */
    String BASE_EDU_GETSTUDYPERIOD_URL = "api/edu/getStudyPeriod";

    /**
     * 获取学生在班级中的年级
     */
    String BASE_EDU_GETSTUDENTSTUDYYEAR_URL = "api/edu/getStudentStudyYear";

    /**
     * 备课读取用户所有班级接口
     */
    String BASE_EDU_GETCLASSES_URL = "api/edu/getClasses";

    /**
     * 根据班级查询授课年级
     */
    String BASE_EDU_GETTEACHSTUDYYEARBYCLASS_URL = "api/edu/getTeachStudyYearByClass";

    /**
     * 根据学科查询授课班级列表
     */
    String BASE_EDU_GETTEACHCLASSLISTBYSUBJECTID_URL = "api/edu/getTeachClassListBySubjectId";

    /**
     * 查询授课年级
     */
    String BASE_EDU_GETTEACHSTUDYYEAR_URL = "api/edu/getTeachStudyYear";

    /**
     * 根据年级和班级查询老师科目树
     */
    String BASE_EDU_GETTEACHSUBJECTTREEBYYEARANDCLASS_URL = "api/edu/getTeachSubjectTreeByYearAndClass";

    /**
     * 根据学科查询授课年级
     */
    String BASE_EDU_GETTEACHSTUDYYEARBYSUBJECT_URL = "api/edu/getTeachStudyYearBySubject";

    /**
     * 根据教科书查询授课班级列表
     */
    String BASE_EDU_GETTEACHCLASSLISTBYBOOKID_URL = "api/edu/getTeachClassListByBookId";

    /**
     * 备课查询配套资源接口
     */
    String BASE_EDU_FINDLESSONPICS = "api/edu/findLessonPics";

    /**
     * 备课删除配套资源接口
     */
    String BASE_EDU_DELLESSONPICS = "api/edu/delLessonPics";

    /**
     * 备课添加配套资源接口
     */
    String BASE_EDU_ADDLESSPLANPICS = "api/edu/addLessPlanPics";

    /**
     * 保存修改的备课信息
     */
    String BASE_EDU_SAVEPREPARE = "api/edu/savePrepare";

    /**
     * 备课查询课程计划接口
     */
    String BASE_EDU_FINDPERIODPAGE = "api/edu/2/findPeriodPage";

    /**
     * 备课删除课程计划
     */
    String BASE_EDU_DELPERIOD = "api/edu/delPeriod";

    /**
     * 备课添加课程计划接口
     */
    String BASE_EDU_ADDPERIOD = "api/edu/2/addPeriod";

    /**
     * 课务安排检查是否编辑
     */
    String BASE_EDU_ISLESSPLANEDITED = "api/edu/isLessplanEdited";

    /**
     * 获取错题练习的年级
     */
    String TASK_GETQUESTIONFOREXERCISESSTUDYYEAR = "api/wrongQuestion/getQuestionForExercisesStudyYear";

    /**
     * 获取学校用户
     */
    String BASE_EDU_GETSCHOOLUSER = "api/edu/getSchoolUser";

    /**
     * 获取老师默认科目树
     */
    String BASE_EDU_GETTEACHSUBJECTTREE = "api/edu/getTeachSubjectTree";

    /**
     * 根据年级获取老师科目树
     */
    String BASE_EDU_GETTEACHSUBJECTTREEBYYEAR = "api/edu/getTeachSubjectTreeByYear";
    /*是否开启消息免打扰*/
    String BASE_CHECKMESSAGESHIELD_URL = "api/edu/checkMessageShield";
}

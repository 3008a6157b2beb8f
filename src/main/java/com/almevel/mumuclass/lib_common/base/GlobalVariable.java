/*
 * Process-wide singleton holding the app's mutable state: the logged-in user, classroom connection
 * details, the two task lists and the activity registries. The instance is created once, on first
 * use, through a holder class. getUser restores the login from saved JSON through the context
 * stored by setContext, and may post a cancel-login event that BaseActivity answers by finishing.
 * The two task lists are synchronized lists whose add methods skip a task id already present; most
 * other fields are plain and unsynchronized. Activities are tracked three ways: the current one, a
 * duplicate-free list for batch finishing, and an int-keyed map.
 */
package com.almevel.mumuclass.lib_common.base;

import android.app.Activity;
import android.content.Context;

import com.almevel.base.bean.ClassesBean;
import com.almevel.base.bean.GiveLessonsSubjectBean;
import com.almevel.base.bean.OpenTaskStudentDetailsBean;
import com.almevel.base.bean.ResourceId;
import com.almevel.base.bean.TaskDetailModel;
import com.almevel.base.bean.TeaGiveLessons;
import com.almevel.mumuclass.lib_common.entity.User;
import com.almevel.mumuclass.lib_common.event.ClassCancelLoginEvent;
import com.almevel.mumuclass.lib_common.utils.JsonUtils;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.mumuclass.lib_common.utils.SaveDate;
import com.almevel.base.util.StringUtils;
import com.almevel.base.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * app全局变量类,所有全局变量都必须记录在此
 */
public class GlobalVariable {

    /**
     * APP广播使用-发送广播方需要的权限,PERMISSION
     */
    public final static String BROADCAST_PERMISSION_DISC = "com.almevel.permissions.MUMU_BROADCAST";
    /**
     * APP广播使用-发送广播方的DISCRITPION
     */
    public final static String BROADCAST_ACTION_DISC = "com.almevel.permissions.MUMU_BROADCAST";
    /**
     * Public, so direct writes bypass setUser and leave isAllowUserNull and userJson unchanged.
     */
    public User user;
    /**
     * The JSON text the cached user was parsed from; getUser compares it with the stored text to
     * detect a newer saved login.
     */
    private String userJson;
    private int anwserTypeByClass;

    /**
     * 正在使用的Activity，如果需要finish，则必须清除activitiyList列表
     */
    public ArrayList<Activity> activitiyList = new ArrayList<Activity>();
    private Context context;//上下文
    /**
     * 教师登录后进入课堂获取到的老师信息列表保存
     */
    private List<ClassesBean> classesBeanList;
    private boolean inClass;//是否处于课堂中
    /**
     * 当前连接的ip
     */
    private String connectedIp;

    /**
     * 课堂id、老师名字
     */
    private String classNum, teacherName;

    private String subjectName;
    private int lastCMD;
    private String resIP;
    private String test;
    private Activity activity;
    private ResourceId resourceId;
    private boolean stopUdp;
    /**
     * While true, getUser returns the user field as is, without reading storage or posting the
     * cancel event; only setUser with a non-null user clears it.
     */
    private boolean isAllowUserNull;
    private boolean isClassRoom;
    /**
     * app是否锁屏状态
     */
    private boolean isLockScreen;
    /**
     * 老师发任务、学生答题后不显示题目按钮，需进入作答界面，点击触发播放
     */
    private boolean isNotPlayRes;
    /**
     * 任务列表
     */
    private List<TaskDetailModel> taskDetailModelList = Collections.synchronizedList(new ArrayList<TaskDetailModel>());

    /**
     * 学生作答任务列表
     */
    private List<OpenTaskStudentDetailsBean> openTaskStudentDetailsBeanList = Collections.synchronizedList(new
            ArrayList<OpenTaskStudentDetailsBean>());

    /**
     * Plain lists, unlike the two synchronized task lists, and the setters below replace them
     * outright.
     */
    private List<TeaGiveLessons> teaGiveLessonsList = new ArrayList<TeaGiveLessons>();
    private List<GiveLessonsSubjectBean> lessonsSubjectBeanList = new ArrayList<>();

    private Activity baseViewActivity;
    /**
     * Keys are whatever callers pass to putActivity; one activity may sit under several keys.
     */
    private Map<Integer, Activity> m_activitymap = new HashMap<Integer, Activity>();

    private GlobalVariable() {
    }

    /**
     * The holder class is initialised on the first call, and the JVM runs that initialisation
     * once, so every caller gets the same instance.
     */
    public static GlobalVariable getInstance() {
        return Inner.instanse;
    }

    /**
     * The duplicate check and the add run under the list's own lock, so two threads cannot both
     * add the same task id. With stored ids "a" and "b", adding "b" is ignored and adding "c"
     * appends it. Every stored bean needs a non-null taskId, or equals throws
     * NullPointerException.
     */
    public void AddOpenTaskStudentDetailsBeanList(OpenTaskStudentDetailsBean bean) {
        if (openTaskStudentDetailsBeanList == null) {
            openTaskStudentDetailsBeanList = Collections.synchronizedList(new ArrayList<OpenTaskStudentDetailsBean>());
        }
        boolean isHave = false;
        synchronized (openTaskStudentDetailsBeanList) {
            for (OpenTaskStudentDetailsBean stored : openTaskStudentDetailsBeanList) {
                if (stored.getTaskId().equals(bean.getTaskId())) {
                    isHave = true;
                }
            }
            if (!isHave)
                openTaskStudentDetailsBeanList.add(bean);
        }
    }

    /**
     * Same id-based dedup as the student list, applied to task models: the first model with a
     * given taskId wins and later ones are dropped.
     */
    public void AddTaskModelDetail(TaskDetailModel model) {
        if (taskDetailModelList == null) {
            taskDetailModelList = Collections.synchronizedList(new ArrayList<TaskDetailModel>());
        }
        boolean isHave = false;
        synchronized (taskDetailModelList) {
            for (TaskDetailModel stored : taskDetailModelList) {
                if (stored.getTaskId().equals(model.getTaskId())) {
                    isHave = true;
                }
            }
            if (!isHave)
                taskDetailModelList.add(model);
        }
    }

    /**
     * Clears in place, so lists obtained earlier through the getter also become empty.
     */
    public void cleanOpenTaskStudentDetailsBeanList() {
        if (openTaskStudentDetailsBeanList != null) {
            openTaskStudentDetailsBeanList.clear();
        }
    }

    public void cleanTaskDetailModelList() {
        if (taskDetailModelList != null) {
            taskDetailModelList.clear();
        }
    }

    /**
     * 清除所有任务界面
     */
    public void clearActivities() {

        try {
            // Walking from the end means remove(i) never shifts an index still to be visited; an
            // activity already finishing is dropped without a second finish call.
            for (int i = activitiyList.size() - 1; i >= 0; i--) {
                Activity activity = activitiyList.remove(i);
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
            }
        } catch (Exception e) {
            // An exception stops the loop, so the entries not yet visited stay in the list.
            e.printStackTrace();
        }
    }

    /**
     * Returns the live map, so changes a caller makes alter this registry.
     */
    public Map<Integer, Activity> getAcivityMap() {
        return m_activitymap;
    }

    public ArrayList<Activity> getActivitiyList() {
        return activitiyList;
    }

    public Activity getActivity() {
        return this.activity;
    }

    /**
     * Null when no activity was put under this key.
     */
    public Activity getActivity(int key) {
        return m_activitymap.get(key);
    }

    public int getAnwserTypeByClass() {
        return anwserTypeByClass;
    }

    public Activity getBaseActivity() {
        return this.baseViewActivity;
    }

    public String getClassNum() {
        return classNum;
    }

    public List<ClassesBean> getClassesBeanList() {
        return classesBeanList;
    }

    public String getConnectedIp() {
        return connectedIp;
    }

    public Context getContext() {
        return context;
    }

    public int getLastCMD() {
        return lastCMD;
    }

    public List<GiveLessonsSubjectBean> getLessonsSubjectBeanList() {
        return lessonsSubjectBeanList;
    }

    public List<OpenTaskStudentDetailsBean> getOpenTaskStudentDetailsBeanList() {
        return openTaskStudentDetailsBeanList;
    }

    public String getResIP() {
        return resIP;
    }

    public ResourceId getResourceId() {
        return resourceId;
    }

    /**
     * Never returns null: an unset subject name comes back as "", so callers can compare or
     * concatenate directly.
     */
    public String getSubjectName() {
        return subjectName == null ? "" : subjectName;
    }

    public List<TaskDetailModel> getTaskDetailModelList() {
        return taskDetailModelList;
    }

    public List<TeaGiveLessons> getTeaGiveLessonsList() {
        return teaGiveLessonsList;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTest() {
        return test;
    }

    public User getUser() {
        return getUser(false);
    }

    public User getUser(boolean isAllow) {
        // Passing true makes the null-allowed state sticky and returns the field, possibly null,
        // without touching storage.
        if (isAllow || isAllowUserNull) {
            isAllowUserNull = true;
        } else {
            // Restores the user from saved JSON, again whenever another login was stored since.
            String stored = SaveDate.getInstence(context).getUser();
            if (user == null || !android.text.TextUtils.equals(stored, userJson)) {
                user = JsonUtils.objectFromJson(stored, User.class);
                userJson = stored;
            }
            // A failed restore still returns null after the event is posted, so callers of
            // getUser() must handle null.
            if (user == null) {
                EventBus.getDefault().post(new ClassCancelLoginEvent());
            }
        }
        return user;
    }

    public boolean isClassRoom() {
        return isClassRoom;
    }

    public boolean isInClass() {
        return inClass;
    }

    public boolean isLockScreen() {
        return isLockScreen;
    }

    public boolean isNotPlayRes() {
        return isNotPlayRes;
    }

    public boolean isStopUdp() {
        return stopUdp;
    }

    /**
     * 从看过Activity列表中注销Activity
     */
    public void popActivity(Activity activity) {
        // pushActivity never adds duplicates, so at most one entry matches and is removed.
        if (activitiyList.contains(activity)) {
            activitiyList.remove(activity);
        }
    }

    /**
     * 向看过Activity列表中注册Activity
     */
    public void pushActivity(Activity activity) {
        // Keeping the list duplicate-free means clearActivities visits each activity once.
        if (!activitiyList.contains(activity)) {
            activitiyList.add(activity);
        }
    }

    /**
     * Replaces any activity already stored under the same key.
     */
    public void putActivity(int key, Activity activity) {
        m_activitymap.put(key, activity);
    }

    public void removeActivity(Activity activity) {
        if (m_activitymap != null) {
            // 映射以编号为键，按值删除对应的条目
            m_activitymap.values().removeAll(Collections.singleton(activity));
        }

    }

    /**
     * Removes only the first bean with this id; the break matters because continuing a for-each
     * after remove would throw ConcurrentModificationException. A null taskId throws
     * NullPointerException on the first element.
     */
    public void removeOpenTaskStudentDetailsBean(String taskId) {
        if (!StringUtils.isEmpty(openTaskStudentDetailsBeanList)) {
            for (OpenTaskStudentDetailsBean bean : openTaskStudentDetailsBeanList) {
                if (taskId.equals(bean.getTaskId())) {
                    openTaskStudentDetailsBeanList.remove(bean);
                    break;
                }
            }
        }
    }

    /**
     * Same first-match removal as above, for task models; a second model with the same id, if one
     * got in, stays.
     */
    public void removeTaskDetailModel(String taskId) {
        if (!StringUtils.isEmpty(taskDetailModelList)) {
            for (TaskDetailModel model : taskDetailModelList) {
                if (taskId.equals(model.getTaskId())) {
                    taskDetailModelList.remove(model);
                    break;
                }
            }
        }
    }

    /**
     * BaseActivity sets this in onCreate and resets it to null in onDestroy.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setAnwserTypeByClass(int anwserTypeByClass) {
        this.anwserTypeByClass = anwserTypeByClass;
    }

    public void setBaseActivity(Activity baseViewActivity) {
        this.baseViewActivity = baseViewActivity;
    }

    public void setClassNum(String classNum) {
        this.classNum = classNum;
    }

    public void setClassRoom(boolean isClassRoom) {
        this.isClassRoom = isClassRoom;
    }

    public void setClassesBeanList(List<ClassesBean> classesBeanList) {
        this.classesBeanList = classesBeanList;
    }

    public void setConnectedIp(String connectedIp) {
        this.connectedIp = connectedIp;
    }

    /**
     * Also initialises Utils and reads properties with this context, so every call re-runs both.
     */
    public void setContext(Context context) {
        this.context = context;
        // 初始化工具类
        Utils.init(context);
        PropertiesUtil.readProperties(context);
    }

    public void setInClass(boolean inClass) {
        this.inClass = inClass;
    }

    public void setLastCMD(int lastCMD) {
        this.lastCMD = lastCMD;
    }

    public void setLessonsSubjectBeanList(List<GiveLessonsSubjectBean> lessonsSubjectBeanList) {
        this.lessonsSubjectBeanList = lessonsSubjectBeanList;
    }

    public void setLockScreen(boolean lockScreen) {
        this.isLockScreen = lockScreen;
    }

    public void setNotPlayRes(boolean notPlayRes) {
        this.isNotPlayRes = notPlayRes;
    }

    public void setResIP(String resIP) {
        this.resIP = resIP;
    }

    public void setResourceId(ResourceId resourceId) {
        this.resourceId = resourceId;
    }

    public void setStopUdp(boolean stopUdp) {
        this.stopUdp = stopUdp;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setTeaGiveLessonsList(List<TeaGiveLessons> teaGiveLessonsList) {
        this.teaGiveLessonsList = teaGiveLessonsList;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTest(String test) {
        this.test = test;
    }

    /**
     * A null user makes later getUser() calls return null quietly; a non-null one re-enables
     * restoring. userJson is not updated here, so if storage holds text other than the last parsed
     * JSON, the next getUser() replaces this user with the one parsed from storage.
     */
    public void setUser(User user) {
        this.user = user;
        if (user == null) {
            isAllowUserNull = true;
        } else {
            isAllowUserNull = false;
        }
    }

    /**
     * Holder class: instanse is built when Inner is first touched, that is, on the first
     * getInstance call.
     */
    private static class Inner {
        private static final GlobalVariable instanse = new GlobalVariable();
    }

}

/*
 * Holds state shared across the app in one instance, created on first getInstance, plus static
 * fields. The static fields are the chosen resources and the current subject, book and chapter.
 * setContext has to come first: it reads the settings, and getUser restores a stored login only
 * once a context is set. The user, the in-class flags, the current screens and the task and
 * subject lists live on the instance. The two task lists are synchronized lists, deduplicated by
 * taskId on add. Every other field is a plain field with no locking.
 */
package com.almevel.base.base;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.almevel.base.bean.ClassesBean;
import com.almevel.base.bean.DataBean;
import com.almevel.base.bean.GiveLessonsSubjectBean;
import com.almevel.base.bean.OpenTaskStudentDetailsBean;
import com.almevel.base.bean.ResourceId;
import com.almevel.base.bean.SchoolYearBean;
import com.almevel.base.bean.TaskDetailModel;
import com.almevel.base.bean.TeaGiveLessons;
import com.almevel.base.bean.User;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.base.util.SaveDate;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * app全局变量类,所有全局变量都必须记录在此
 */
public class GlobalVariable {

    /**
     * 选中的资源(uid -> 资源),建任务、备课选资源时共用
     */
    public static Map<String, DataBean> chooseMap = new LinkedHashMap<>();
    /**
     * 当前选中教材的学科id、教材id
     */
    public static String subjectId;
    public static String bookId;
    /**
     * 当前选中的教材目录
     */
    public static ResourceId resourceId;

    /**
     * Reading this field directly skips the restore that getUser performs, so it can be null while
     * a stored login exists.
     */
    public User user;
    private int anwserTypeByClass;
    private Context context;//上下文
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
    private String taskType;
    /**
     * BaseActivity sets this in onCreate and onResume, so it is the screen most recently resumed.
     * On destroy a screen clears it only if it is still this screen.
     */
    private Activity activity;
    /**
     * BaseActivity sets this only in onCreate, so it is the screen most recently created, and it
     * is cleared on destroy in the same way as the field above.
     */
    private Activity baseActivity;
    /**
     * While this is true, getUser returns the field as it stands and never reads the stored login.
     * getUser(true) and setUser(null) set it, and setUser with a user clears it.
     */
    private boolean isAllowUserNull;
    private boolean isClassRoom;
    /**
     * app是否锁屏状态
     */
    private boolean isLockScreen;
    private SchoolYearBean schoolYearBean;
    /**
     * Starts empty, but setClassList stores whatever it gets, null included.
     */
    private List<ClassesBean> classList = new ArrayList<>();
    /**
     * 任务列表
     */
    private final List<TaskDetailModel> taskDetailModelList = Collections.synchronizedList(new ArrayList<TaskDetailModel>());
    /**
     * 学生作答任务列表
     */
    private final List<OpenTaskStudentDetailsBean> openTaskStudentDetailsBeanList = Collections.synchronizedList(new ArrayList<OpenTaskStudentDetailsBean>());
    private List<TeaGiveLessons> teaGiveLessonsList = new ArrayList<>();
    private List<GiveLessonsSubjectBean> lessonsSubjectBeanList = new ArrayList<>();
    /**
     * A plain HashMap with no locking. A second put under the same command number replaces the
     * first screen, and entries stay until removeByKey.
     */
    private final Map<Integer, Activity> activityMap = new HashMap<>();

    private GlobalVariable() {
    }

    /**
     * Inner is loaded on the first call, so the instance is built then, once, under the JVM's
     * class-initialisation lock.
     */
    public static GlobalVariable getInstance() {
        return Inner.INSTANCE;
    }

    /**
     * Must run before anything reads settings (SaveDate, PropertiesUtil) or restores the user.
     */
    public void setContext(Context context) {
        // The application context is kept so that the singleton does not hold an activity alive.
        // The given context is the fallback when getApplicationContext returns null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Every call to setContext reads the properties again.
        PropertiesUtil.readProperties(this.context);
    }

    public Context getContext() {
        return context;
    }

    public User getUser() {
        return getUser(false);
    }

    /**
     * Restores the user from the stored login when none is in memory. isAllow (and a logout through
     * setUser(null)) skips that, until setUser gets a user again.
     */
    public User getUser(boolean isAllow) {
        // Once true is passed, the flag stays set. After getUser(true), a plain getUser() also
        // skips restoring and returns null until setUser receives a user.
        if (isAllow || isAllowUserNull) {
            isAllowUserNull = true;
        } else if (user == null && context != null) {
            String json = SaveDate.getInstance().getUser();
            // An empty stored login leaves the user null, and each later call reads the store
            // again.
            if (!TextUtils.isEmpty(json)) {
                try {
                    user = new Gson().fromJson(json, User.class);
                } catch (JsonParseException e) {
                    // Unparsable JSON gives null, so the next call reads and parses it again.
                    user = null;
                }
            }
        }
        return user;
    }

    /**
     * A null user is the logged-out state: getUser then returns null without restoring. The
     * current subject, book and chapter were the last user's and are dropped.
     */
    public void setUser(User user) {
        this.user = user;
        isAllowUserNull = user == null;
        // The static subject, book and chapter are cleared on every call, even when the same user
        // is set again.
        subjectId = bookId = null;
        resourceId = null;
    }

    /**
     * Skips the bean when one with an equal taskId is already stored.
     */
    public void AddOpenTaskStudentDetailsBeanList(OpenTaskStudentDetailsBean bean) {
        // Locks the list itself, the same lock the synchronized list uses, so the check and the
        // add are one step against other threads. TextUtils.equals makes two null taskIds count as
        // a duplicate.
        synchronized (openTaskStudentDetailsBeanList) {
            for (OpenTaskStudentDetailsBean stored : openTaskStudentDetailsBeanList) {
                if (TextUtils.equals(stored.getTaskId(), bean.getTaskId())) {
                    return;
                }
            }
            openTaskStudentDetailsBeanList.add(bean);
        }
    }

    /**
     * Skips the model when one with an equal taskId is already stored.
     */
    public void AddTaskModelDetail(TaskDetailModel model) {
        // Same lock and duplicate rule as for the student task list: an equal taskId, both null
        // included, means nothing is added.
        synchronized (taskDetailModelList) {
            for (TaskDetailModel stored : taskDetailModelList) {
                if (TextUtils.equals(stored.getTaskId(), model.getTaskId())) {
                    return;
                }
            }
            taskDetailModelList.add(model);
        }
    }

    public void removeOpenTaskStudentDetailsBean(String taskId) {
        synchronized (openTaskStudentDetailsBeanList) {
            // Removing during the for-each is possible only because the loop breaks right after,
            // so only the first entry with that taskId goes.
            for (OpenTaskStudentDetailsBean bean : openTaskStudentDetailsBeanList) {
                if (TextUtils.equals(taskId, bean.getTaskId())) {
                    openTaskStudentDetailsBeanList.remove(bean);
                    break;
                }
            }
        }
    }

    public void removeTaskDetailModel(String taskId) {
        synchronized (taskDetailModelList) {
            for (TaskDetailModel model : taskDetailModelList) {
                if (TextUtils.equals(taskId, model.getTaskId())) {
                    // As above, only the first model with that taskId is removed, and the break
                    // ends the iteration before it can go on.
                    taskDetailModelList.remove(model);
                    break;
                }
            }
        }
    }

    public void cleanOpenTaskStudentDetailsBeanList() {
        // A single call on the synchronized list, so clear takes the list's own lock.
        openTaskStudentDetailsBeanList.clear();
    }

    public void cleanTaskDetailModelList() {
        taskDetailModelList.clear();
    }

    public List<OpenTaskStudentDetailsBean> getOpenTaskStudentDetailsBeanList() {
        // Returns the live list. Code that iterates it from outside has to synchronize on it, as
        // the methods above do.
        return openTaskStudentDetailsBeanList;
    }

    public List<TaskDetailModel> getTaskDetailModelList() {
        return taskDetailModelList;
    }

    /**
     * 课堂中打开的页面,以命令号为键
     */
    public void putActivity(int key, Activity activity) {
        activityMap.put(key, activity);
    }

    public Activity getActivity(int key) {
        // Null when no screen is stored under that command number.
        return activityMap.get(key);
    }

    public void removeByKey(int key) {
        activityMap.remove(key);
    }

    public Map<Integer, Activity> getActivityMap() {
        // The live map itself, so changes made through it change what getActivity returns.
        return activityMap;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getBaseActivity() {
        return baseActivity;
    }

    public void setBaseActivity(Activity baseActivity) {
        this.baseActivity = baseActivity;
    }

    public int getAnwserTypeByClass() {
        return anwserTypeByClass;
    }

    public void setAnwserTypeByClass(int anwserTypeByClass) {
        this.anwserTypeByClass = anwserTypeByClass;
    }

    public boolean isInClass() {
        return inClass;
    }

    public void setInClass(boolean inClass) {
        this.inClass = inClass;
    }

    public String getConnectedIp() {
        return connectedIp;
    }

    public void setConnectedIp(String connectedIp) {
        this.connectedIp = connectedIp;
    }

    public void setClassNum(String classNum) {
        this.classNum = classNum;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    /**
     * "" instead of null.
     */
    public String getSubjectName() {
        return subjectName == null ? "" : subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public int getLastCMD() {
        return lastCMD;
    }

    public void setLastCMD(int lastCMD) {
        this.lastCMD = lastCMD;
    }

    public void setResIP(String resIP) {
        this.resIP = resIP;
    }

    /**
     * 当前查看的任务类型(任务详情页设置,离开时清空)
     */
    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public boolean isClassRoom() {
        return isClassRoom;
    }

    public void setClassRoom(boolean classRoom) {
        isClassRoom = classRoom;
    }

    public boolean isLockScreen() {
        return isLockScreen;
    }

    public void setLockScreen(boolean lockScreen) {
        isLockScreen = lockScreen;
    }

    public SchoolYearBean getSchoolYearBean() {
        return schoolYearBean;
    }

    public void setSchoolYearBean(SchoolYearBean schoolYearBean) {
        this.schoolYearBean = schoolYearBean;
    }

    public List<ClassesBean> getClassList() {
        return classList;
    }

    public void setClassList(List<ClassesBean> classList) {
        // Keeps the caller's list as it is, so later changes to that list show up here.
        this.classList = classList;
    }

    public List<TeaGiveLessons> getTeaGiveLessonsList() {
        return teaGiveLessonsList;
    }

    public void setTeaGiveLessonsList(List<TeaGiveLessons> teaGiveLessonsList) {
        this.teaGiveLessonsList = teaGiveLessonsList;
    }

    public List<GiveLessonsSubjectBean> getLessonsSubjectBeanList() {
        return lessonsSubjectBeanList;
    }

    public void setLessonsSubjectBeanList(List<GiveLessonsSubjectBean> lessonsSubjectBeanList) {
        this.lessonsSubjectBeanList = lessonsSubjectBeanList;
    }

    /**
     * Holder class: the JVM initialises it on first use, which makes the instance lazy without any
     * explicit locking.
     */
    private static class Inner {
        private static final GlobalVariable INSTANCE = new GlobalVariable();
    }
}

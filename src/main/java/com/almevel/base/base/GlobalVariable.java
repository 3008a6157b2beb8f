package com.almevel.base.base;

import android.app.Activity;
import android.content.Context;

import com.almevel.base.util.PropertiesUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * app全局变量类,所有全局变量都必须记录在此
 */
public class GlobalVariable {

    /**
     * 当前选中教材的学科id、教材id
     */
    public static String subjectId;
    public static String bookId;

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
    private Activity activity;
    private Activity baseActivity;
    private boolean isClassRoom;
    /**
     * app是否锁屏状态
     */
    private boolean isLockScreen;
    private final Map<Integer, Activity> activityMap = new HashMap<>();

    private GlobalVariable() {
    }

    public static GlobalVariable getInstance() {
        return Inner.INSTANCE;
    }

    /**
     * Must run before anything reads settings (SaveDate, PropertiesUtil) or restores the user.
     */
    public void setContext(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        PropertiesUtil.readProperties(this.context);
    }

    public Context getContext() {
        return context;
    }

    /**
     * 课堂中打开的页面,以命令号为键
     */
    public void putActivity(int key, Activity activity) {
        activityMap.put(key, activity);
    }

    public Activity getActivity(int key) {
        return activityMap.get(key);
    }

    public void removeByKey(int key) {
        activityMap.remove(key);
    }

    public Map<Integer, Activity> getActivityMap() {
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

    public String getClassNum() {
        return classNum;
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

    public String getResIP() {
        return resIP;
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

    private static class Inner {
        private static final GlobalVariable INSTANCE = new GlobalVariable();
    }
}

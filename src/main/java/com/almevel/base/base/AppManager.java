package com.almevel.base.base;

import android.app.Activity;

import java.util.Stack;

/**
 * Keeps the stack of open activities. BaseActivity adds itself when it is created and removes
 * itself when it is destroyed, so the top of the stack is the screen the user sees.
 */
public class AppManager {

    private static final Stack<Activity> activityStack = new Stack<>();
    private static final AppManager instance = new AppManager();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        activityStack.remove(activity);
        activityStack.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * The activity on top of the stack, or null when none is open.
     */
    public synchronized Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * The activity just below the top one, or null when fewer than two are open.
     */
    public synchronized Activity getSecondActivity() {
        int size = activityStack.size();
        return size < 2 ? null : activityStack.get(size - 2);
    }

    /**
     * The most recently opened activity of the given class, or null when none is open.
     */
    public synchronized <T extends Activity> T getActivity(Class<T> cls) {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            if (activity.getClass().equals(cls)) {
                return cls.cast(activity);
            }
        }
        return null;
    }

    public synchronized void finishAllActivity() {
        for (Activity activity : activityStack) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }
}

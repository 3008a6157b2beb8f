package com.almevel.base.base;

/**
 * App-wide state of the base layer. BaseActivity reports each start and stop, so the app counts
 * as in the foreground while at least one of its screens is started.
 */
public class BaseApplication {

    private static int startedActivities = 0;

    /** The book and subject the student last opened on the older home screen. */
    public static String bookId;
    public static String subjectId;

    private BaseApplication() {
    }

    public static synchronized void activityStarted() {
        startedActivities++;
    }

    public static synchronized void activityStopped() {
        if (startedActivities > 0) {
            startedActivities--;
        }
    }

    public static synchronized boolean isForeground() {
        return startedActivities > 0;
    }
}

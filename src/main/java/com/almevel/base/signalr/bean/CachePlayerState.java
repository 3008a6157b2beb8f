/*
 * Process-wide holder for the current player screen. Callers store an Activity, a player URL and a
 * test flag. Each finish method closes the stored Activity only when it is still open and its
 * toString() text contains the expected screen name.
 */
package com.almevel.base.signalr.bean;

import android.app.Activity;

public class CachePlayerState {
    /**
     * Held until setActivity replaces it, so a finished screen stays referenced in the meantime.
     */
    private Activity activity;
    private String playerUrl;
    private boolean isTest;

    public static  CachePlayerState getInstance() {
        return Inner.state;
    }

    public static class Inner {
        public static CachePlayerState state = new CachePlayerState();

        private Inner() {}
    }

    private CachePlayerState() {

    }

    public void setTest(boolean test) {
        isTest = test;
    }

    public boolean isTest() {
        return isTest;
    }

    public void setPlayerUrl(String playerUrl) {
        this.playerUrl = playerUrl;
    }

    public String getPlayerUrl() {
        return playerUrl;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void finishPlayerActivity() {
        if (activity != null && !activity.isFinishing() &&
            activity.toString().contains("GiraffePlayerActivity")) {
            activity.finish();
        }
    }

    /**
     * 销毁测试播放页面
     */
    public void finishTestPlayerActivity() {
        // Reads the same stored Activity as finishPlayerActivity but matches a different name.
        Activity activity = CachePlayerState.getInstance().getActivity();
        if (activity != null && !activity.isFinishing() &&
            activity.toString().contains("MainActivity")) {
            activity.finish();
        }
    }

    public Activity getActivity() {
        return activity;
    }

}

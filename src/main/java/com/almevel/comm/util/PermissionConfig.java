/*
 * Holds the read and write external storage pair under two nested classes. PermissionGroup's
 * fields refer to the same array object as Group.STORAGE, so writing into one of these arrays
 * changes all of them.
 */
package com.almevel.comm.util;

import android.Manifest;

/**
 * 常用的权限组。
 */
public class PermissionConfig {

    public static class Group {
        public static final String[] STORAGE = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    public static class PermissionGroup {
        public static final String[] STORAGE = Group.STORAGE;
        public static final String[] storage = Group.STORAGE;
    }
}

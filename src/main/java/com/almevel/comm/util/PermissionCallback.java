package com.almevel.comm.util;

import java.util.List;

/**
 * 权限申请结果。
 */
public interface PermissionCallback {

    /**
     * @param permissions 已授予的权限
     * @param all         申请的权限是否全部授予
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * @param permissions 被拒绝的权限
     * @param never       其中有权限被永久拒绝（系统不再弹窗，只能去设置页打开）
     */
    void onDenied(List<String> permissions, boolean never);
}

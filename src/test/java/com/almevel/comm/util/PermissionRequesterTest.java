/*
 * Drives PermissionRequester on an SDK 35 device. The storage group is reported granted without a
 * prompt. A result dispatched for a denied microphone splits the requested list into a granted
 * callback and a denied callback.
 */
package com.almevel.comm.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, sdk = 35)
public class PermissionRequesterTest {

    /**
     * Callback calls in arrival order, read back by index.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Each call becomes one line of text, so the permission list and its flag compare as a single
     * string.
     */
    private final PermissionCallback callback = new PermissionCallback() {
        @Override
        public void onGranted(List<String> permissions, boolean all) {
            events.add("granted " + permissions + " all=" + all);
        }

        @Override
        public void onDenied(List<String> permissions, boolean never) {
            events.add("denied " + permissions + " never=" + never);
        }
    };

    @Test
    public void legacyStorageCountsAsGrantedAndDeniedMicIsPermanent() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Android 13+: the old storage permissions are not requested at all.
        assertTrue(PermissionRequester.isAllGranted(activity, PermissionConfig.Group.STORAGE));
        // The callback has already run when request returns, because events.get(0) is read with no
        // looper step in between.
        PermissionRequester.with(activity).permissions(PermissionConfig.Group.STORAGE).request(callback);
        assertEquals("granted [android.permission.READ_EXTERNAL_STORAGE, android.permission.WRITE_EXTERNAL_STORAGE] all=true",
                events.get(0));

        // Mic refused by the system; no rationale offered means "do not ask again".
        List<String> all = new ArrayList<>(Collections.singletonList(Manifest.permission.RECORD_AUDIO));
        all.addAll(java.util.Arrays.asList(PermissionConfig.Group.STORAGE));
        // Only the microphone appears in the results, yet the storage permissions missing from
        // them are still reported granted.
        PermissionRequester.dispatchResult(activity, all, new String[]{Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_DENIED}, callback);
        // all=false because one requested permission, the microphone, was denied.
        assertEquals("granted [android.permission.READ_EXTERNAL_STORAGE, android.permission.WRITE_EXTERNAL_STORAGE] all=false",
                events.get(1));
        // The granted callback comes before the denied one.
        assertEquals("denied [android.permission.RECORD_AUDIO] never=true", events.get(2));
    }
}

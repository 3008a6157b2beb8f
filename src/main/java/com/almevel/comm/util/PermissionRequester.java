/*
 * Runs a runtime permission request built fluently. with() finds the host Activity, the permission
 * calls collect names into an ordered set, and request decides the outcome. If every name is
 * already granted, onGranted runs at once. Otherwise a headless RequestFragment is added to a
 * FragmentActivity and asks the system only for the missing names. When the system answers, the
 * fragment removes itself, and dispatchResult splits the full list into granted and denied names.
 * On Android 13 and later the two legacy storage permissions always count as granted.
 */
package com.almevel.comm.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 运行时权限申请：with(..).permission(..).permissions(..).request(callback)。
 * 已授予的不再申请；其余通过一个不显示的 Fragment 向系统申请，结果回到 callback。
 * Android 13 起旧的存储权限不再由系统授予（应用只读写自己的目录和系统选择器给的文件），按已授予处理。
 */
public class PermissionRequester {

    private static final String FRAGMENT_TAG = "PermissionRequester";
    /**
     * Lets the fragment tell its own system result apart from results delivered with other request
     * codes.
     */
    static final int REQUEST_CODE = 0x5A5;

    private final Activity activity;
    /**
     * The set drops duplicate names but keeps them in the order they were added, which is also the
     * order reported back.
     */
    private final Set<String> permissions = new LinkedHashSet<>();

    private PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    public static PermissionRequester with(Context context) {
        // Throws IllegalArgumentException when the context does not wrap an Activity, for example
        // an application context.
        return new PermissionRequester(findActivity(context));
    }

    public static PermissionRequester with(Fragment fragment) {
        return new PermissionRequester(fragment.requireActivity());
    }

    public PermissionRequester permission(String... perms) {
        permissions.addAll(Arrays.asList(perms));
        return this;
    }

    public PermissionRequester permissions(String... perms) {
        return permission(perms);
    }

    public PermissionRequester group(String... perms) {
        return permission(perms);
    }

    public void request(PermissionCallback callback) {
        List<String> all = new ArrayList<>(permissions);
        List<String> missing = new ArrayList<>();
        for (String p : all) {
            if (!isGranted(activity, p)) {
                missing.add(p);
            }
        }
        // This also covers an empty set: onGranted gets an empty list with all set to true, and no
        // system dialog is shown.
        if (missing.isEmpty()) {
            callback.onGranted(all, true);
            return;
        }
        // An Activity without the support FragmentManager cannot host the request fragment. The
        // missing names are reported as denied with never set to false, and the system is not
        // asked.
        if (!(activity instanceof FragmentActivity)) {
            callback.onDenied(missing, false);
            return;
        }
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.setRequest(all, missing, callback);
        // commitNow runs the add transaction immediately instead of scheduling it. Allowing state
        // loss lets the add go through even after the Activity has saved its state.
        fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
    }

    /** 把一次申请的系统结果分成授予和拒绝两部分回调。 */
    static void dispatchResult(Activity activity, List<String> all, String[] requested, int[] results,
                               PermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String p : all) {
            // A name the system did not report (index < 0) is rechecked against its current grant
            // state. A reported name uses the result array, and a missing slot counts as denied.
            // For example, with all = [A, B], only B requested and B denied: A, granted earlier,
            // is reported as granted and B as denied.
            int index = Arrays.asList(requested).indexOf(p);
            boolean ok = index < 0 ? isGranted(activity, p)
                    : index < results.length && results[index] == PackageManager.PERMISSION_GRANTED;
            (ok ? granted : denied).add(p);
        }
        if (!granted.isEmpty()) {
            // Both callbacks can fire for one request, with granted first. The boolean is true
            // only when nothing was denied.
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            // One denied name without a rationale is enough to set never for the whole denied
            // list.
            boolean never = false;
            for (String p : denied) {
                // 被拒绝且系统不再给出解释机会，说明用户选了“不再询问”。
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) {
                    never = true;
                    break;
                }
            }
            callback.onDenied(denied, never);
        }
    }

    public static boolean isGranted(Context context, String permission) {
        // On Android 13 and later these two names count as granted without any system check.
        if (isLegacyStorage(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return true;
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasPermission(Context context, String permission) {
        return isGranted(context, permission);
    }

    /**
     * An empty argument list returns true. isGrantedAll, areGranted and hasPermissionGroup give
     * the same result.
     */
    public static boolean isAllGranted(Context context, String... perms) {
        for (String p : perms) {
            if (!isGranted(context, p)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isGrantedAll(Context context, String... perms) {
        return isAllGranted(context, perms);
    }

    public static boolean areGranted(Context context, String... perms) {
        return isAllGranted(context, perms);
    }

    public static boolean hasPermissionGroup(Context context, String... perms) {
        return isAllGranted(context, perms);
    }

    /** 打开本应用在系统设置里的详情页，让用户手动打开权限。 */
    public static void startPermissionActivity(Activity activity, String... perms) {
        // Opens this package's details page in system settings. Nothing reports back when the user
        // returns, so grant state has to be checked again, for example with isAllGranted.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    private static boolean isLegacyStorage(String permission) {
        return Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)
                || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission);
    }

    private static Activity findActivity(Context context) {
        Context c = context;
        // Walks the chain of base contexts, so a wrapped Activity context still resolves. A
        // context that is not a wrapper ends the loop and leads to the exception.
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        throw new IllegalArgumentException("PermissionRequester needs an Activity context");
    }

    /** 不显示界面，只负责发起申请并接收结果。 */
    public static class RequestFragment extends Fragment {
        private List<String> all;
        private List<String> missing;
        private PermissionCallback callback;

        void setRequest(List<String> all, List<String> missing, PermissionCallback callback) {
            this.all = all;
            this.missing = missing;
            this.callback = callback;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                // 进程重建后没有回调可交付，直接移除。
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // missing is set together with callback in setRequest, so it is non-null whenever this
            // line is reached.
            requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] perms, @NonNull int[] results) {
            // Results with other request codes, and deliveries after the first, are ignored.
            if (requestCode != REQUEST_CODE || callback == null) {
                return;
            }
            // Clearing callback before dispatching makes a second delivery return early instead of
            // reporting twice. The removal is committed before the user's callback runs.
            PermissionCallback cb = callback;
            callback = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // requireActivity throws if the fragment is no longer attached by this point.
            dispatchResult(requireActivity(), all, perms, results, cb);
        }
    }
}

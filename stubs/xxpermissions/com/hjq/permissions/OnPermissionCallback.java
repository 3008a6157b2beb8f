// Stand-in for XXPermissions (com.hjq.permissions), which is not served here.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** Some or all (all == true) of the asked permissions are granted. */
    void onGranted(List<String> permissions, boolean all);

    /** Some permissions were refused; never: the user chose not to be asked again. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}

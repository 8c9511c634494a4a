// Stand-in for XXPermissions (com.hjq.permissions): OnPermissionCallback.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** Some permissions are granted; all is true when every requested one is. */
    void onGranted(List<String> granted, boolean all);

    /** Some permissions are denied; never is true when the system will not ask again for one of them. */
    void onDenied(List<String> denied, boolean never);
}

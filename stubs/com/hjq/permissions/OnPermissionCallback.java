// Stand-in for XXPermissions' result callback (com.hjq.permissions).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** Called with the permissions that were granted; all is true when every asked one was. */
    void onGranted(List<String> permissions, boolean all);

    /** Called with the permissions that were refused; never is true when one may no longer be asked. */
    void onDenied(List<String> permissions, boolean never);
}

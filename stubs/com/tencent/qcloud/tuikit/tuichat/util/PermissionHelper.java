// Stand-in for TUIChat's PermissionHelper (Tencent chat UI kit, com.tencent.qcloud.tuikit.tuichat.util): asks the
// user for a permission the chat needs, from the screen on top, and answers granted or denied.
package com.tencent.qcloud.tuikit.tuichat.util;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;

public class PermissionHelper {
    /** Reading the pictures and videos on the device. */
    public static final int PERMISSION_READ_MEDIA = 4;

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    /** The fragment that asks, added to the top screen for the time of the question. */
    public static class RequestFragment extends Fragment {
        private PermissionCallback callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int r : grantResults) {
                granted &= r == PackageManager.PERMISSION_GRANTED;
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback != null) {
                if (granted) {
                    callback.onGranted();
                } else {
                    callback.onDenied();
                }
            }
        }
    }

    public static void requestPermission(int type, PermissionCallback callback) {
        String[] permissions = permissionsOf(type);
        if (permissions == null) {
            callback.onDenied();
            return;
        }
        android.app.Activity top = ActivityUtils.getTopActivity();
        boolean granted = top != null;
        for (String p : permissions) {
            granted &= top != null && ContextCompat.checkSelfPermission(top, p) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.onGranted();
        } else if (top instanceof FragmentActivity) {
            RequestFragment asking = new RequestFragment();
            asking.callback = callback;
            ((FragmentActivity) top).getSupportFragmentManager().beginTransaction().add(asking, "PermissionHelper").commitNow();
            asking.requestPermissions(permissions, type);
        } else {
            callback.onDenied();
        }
    }

    private static String[] permissionsOf(int type) {
        if (type != PERMISSION_READ_MEDIA) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    }
}

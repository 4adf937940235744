/*
 * Splits a list of requested permission names into normal and special sets and wraps them,
 * together with the activity or fragment, in a PermissionRequest. The LinkedHashSets drop
 * duplicates while keeping request order.
 */
package app.permission;

import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import permissionrequest.PermissionRequest;
import permissionspecial.SpecialPermissions;

public final class PermissionRequester {

    public FragmentActivity activity;

    public Fragment fragment;

    public PermissionRequester(FragmentActivity activity) {
        this.activity = activity;
    }

    public PermissionRequester(Fragment fragment) {
        this.fragment = fragment;
    }

    public PermissionRequest buildRequest(ArrayList<String> permissions) {
        LinkedHashSet normalPermissions = new LinkedHashSet();
        LinkedHashSet specialPermissions = new LinkedHashSet();
        int sdkInt = Build.VERSION.SDK_INT;
        // Either activity or fragment must be set. When only a fragment is given it must be
        // attached, because requireContext throws otherwise.
        int targetSdk = this.activity != null ? this.activity.getApplicationInfo().targetSdkVersion
                : this.fragment.requireContext().getApplicationInfo().targetSdkVersion;
        for (String next : permissions) {
            if (SpecialPermissions.ALL.contains(next)) {
                specialPermissions.add(next);
            } else {
                normalPermissions.add(next);
            }
        }
        // Background location goes through the normal request flow on API 29, and on API 30 for apps targeting below 30
        if (specialPermissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION") && (sdkInt == 29 || (sdkInt == 30 && targetSdk < 30))) {
            // For example, API 30 with targetSdkVersion 29 moves it to the normal set, while API
            // 30 with target 30, or API 31, leaves it special.
            specialPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION");
            normalPermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION");
        }
        return new PermissionRequest(this.activity, this.fragment, normalPermissions, specialPermissions);
    }
}

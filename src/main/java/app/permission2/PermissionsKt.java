/*
 * Checks and requests Android runtime permissions. hasPermission picks its test by SDK level. Both
 * request methods follow the same path: keep only the items that apply to the running SDK and are
 * not yet granted, turn them into permission name strings, build a PermissionRequestCallback from
 * both the missing and the full item lists, then ask PermissionX for the names and pass its answer
 * to that callback. The array-based wrappers convert the array to a list and use a new default
 * PermissionExtension.
 */
package app.permission2;

import android.content.Context;
import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import androidx.core.app.NotificationManagerCompat;

import kotlin.Unit;

import com.permissionx.guolindev.PermissionMediator;

/** Helpers for checking and requesting permissions. */
public final class PermissionsKt {

    /** Checks the notification permission on API 33+, otherwise whether notifications are enabled. */
    public static final boolean hasPermission(Context context) {
        boolean granted;
        // On SDK 33 and up the notification permission is checked like any other runtime
        // permission. Below 33 the result comes from whether notifications are enabled for the
        // app.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 33) {
            granted = isPermissionGranted(context, Permissions.INSTANCE.getPostNotifications().getNameProvider().invoke());
        } else if (sdkInt >= 26) {
            granted = NotificationManagerCompat.from(context).areNotificationsEnabled();
        } else {
            granted = NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
        return granted;
    }

    /** Launches permission requests from a [Fragment]. */
    public static final void requestFragmentPermissions(
            final Fragment fragment,
            List<Permissions.PermissionItem> permissions,
            PermissionExtension extension,
            final kotlin.jvm.functions.Function1<? super PermissionCheckResult, Unit> onPermissionChecked) {

        final PermissionMediator requester = new PermissionMediator(fragment);
        // requireActivity throws if the fragment is not attached, so this must be called while the
        // fragment has an activity.
        final FragmentActivity fragmentActivity = fragment.requireActivity();


        List<Permissions.PermissionItem> missing = new ArrayList<>();
        for (Permissions.PermissionItem permission : permissions) {
            // An item is requested only if the device SDK lies inside its range and it is not
            // already granted. For example, an item whose minimum SDK is above the device's is
            // dropped and never shown to the user.
            if (permission.isAtLeastMinSdk() && !permission.isAboveMaxSdk() && !isPermissionGranted(fragmentActivity, permission.getNameProvider().invoke())) {
                missing.add(permission);
            }
        }

        // collectionSizeOrDefault returns the list's own size here, so with 3 missing items the
        // list is presized to 3.
        List<String> permissionNames = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(missing, 10));
        for (Permissions.PermissionItem mp : missing) {
            permissionNames.add(mp.getNameProvider().invoke());
        }

        // The callback gets the missing items, the full requested list and the names in the same
        // order as the missing items, so it can match PermissionX's name lists back to items.
        final app.callback.ResultCallback2 callback = new PermissionRequestCallback(
                fragmentActivity,
                missing,
                permissions,
                permissionNames,
                extension,
                onPermissionChecked
        );
        // PermissionX hands back the granted and denied permission names as Lists.
        requester.permissions(permissionNames).request((allGranted, grantedList, deniedList) ->
                callback.onResult(allGranted, new ArrayList<>(grantedList), new ArrayList<>(deniedList)));
    }

    /** Launches permission requests from an [Activity]. */
    public static final void requestActivityPermissions(
            final FragmentActivity activity,
            List<Permissions.PermissionItem> permissions,
            PermissionExtension extension,
            kotlin.jvm.functions.Function1<? super PermissionCheckResult, Unit> onPermissionChecked) {

        final PermissionMediator requester = new PermissionMediator(activity);
        // The activity is both the mediator's host and the context used for the granted checks.
        final FragmentActivity fragmentActivity = activity;

        List<Permissions.PermissionItem> missing = new ArrayList<>();
        for (Permissions.PermissionItem permission : permissions) {
            // Same filter as the fragment path: an item outside its SDK range or already granted
            // is left out.
            if (permission.isAtLeastMinSdk() && !permission.isAboveMaxSdk() && !isPermissionGranted(fragmentActivity, permission.getNameProvider().invoke())) {
                missing.add(permission);
            }
        }

        List<String> permissionNames = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(missing, 10));
        for (Permissions.PermissionItem mp : missing) {
            permissionNames.add(mp.getNameProvider().invoke());
        }

        // Built the same way as in the fragment path, so both entry points report results in the
        // same way.
        final app.callback.ResultCallback2 callback = new PermissionRequestCallback(
                fragmentActivity,
                missing,
                permissions,
                permissionNames,
                extension,
                onPermissionChecked
        );
        // PermissionX hands back the granted and denied permission names as Lists.
        requester.permissions(permissionNames).request((allGranted, grantedList, deniedList) ->
                callback.onResult(allGranted, new ArrayList<>(grantedList), new ArrayList<>(deniedList)));
    }

    /** Fragment permission request from an array of permission items. */
    public static void requestFragmentPermissionsWithCallback(
            Fragment fragment,
            Permissions.PermissionItem[] permissions,
            kotlin.jvm.functions.Function1 onPermission
    ) {
        PermissionExtension extension = new PermissionExtension();
        // The array keeps its order when it becomes a list.
        requestFragmentPermissions(fragment, kotlin.collections.ArraysKt.toList(permissions), extension, onPermission);
    }

    /** Fragment permission request with action callback. */
    public static void requestFragmentPermissionsWithAction(
            Fragment fragment,
            Permissions.PermissionItem[] permissions,
            kotlin.jvm.functions.Function0 onPermission
    ) {
        PermissionExtension extension = new PermissionExtension();
        // The no-argument action is wrapped in an AllGrantedListener so it fits the
        // result-callback parameter.
        requestFragmentPermissions(fragment, kotlin.collections.ArraysKt.toList(permissions), extension, new AllGrantedListener(onPermission));
    }

    public static final boolean isPermissionGranted(Context ctx, String permission) {
        // checkSelfPermission returns PERMISSION_GRANTED, which is 0, so any other value counts as
        // not granted.
        return androidx.core.content.ContextCompat.checkSelfPermission(ctx, permission) == 0;
    }

}

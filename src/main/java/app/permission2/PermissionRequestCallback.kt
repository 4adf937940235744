/*
 * Handles the reply to a permission request made for a FragmentActivity. It re-checks each
 * originally requested item, sends one EventTracker event with the reported and re-checked lists,
 * and builds a PermissionCheckResult from the re-check. When not all are granted, it dispatches on
 * extension.onDenied before calling the caller's onResult last.
 */
package app.permission2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import androidx.fragment.app.FragmentActivity
import app.callback.ResultCallback2
import app.result.CallSessionEnder
import app.misc2.EventTracker
import app.permission2.Permissions.PermissionItem
import permission.isPermissionGranted

/**
 * originalRequest drives the re-check and result lists; requestedPermissions and needs only feed
 * the tracked event.
 */
internal class PermissionRequestCallback(
    val activity: FragmentActivity,
    val originalRequest: List<PermissionItem>,
    val requestedPermissions: List<PermissionItem>,
    val needs: List<String>,
    val extension: PermissionExtension,
    val onResult: (PermissionCheckResult) -> Unit
) : ResultCallback2 {

    override fun onResult(
        accessAll: Boolean,
        grantedList: ArrayList<*>,
        deniedList: ArrayList<*>
    ) {
        val callbackActivity = activity
        // Returns before logging or notifying, so onResult is never called for a finishing or
        // destroyed activity.
        if (callbackActivity.isDestroyed || callbackActivity.isFinishing) return

        val needsGrantedList: MutableList<PermissionItem> = ArrayList()
        val needsDeniedList: MutableList<PermissionItem> = ArrayList()
        // Result lists come from isPermissionGranted on each item's current name, not from the
        // reported grantedList and deniedList, which are only logged.
        for (it in originalRequest) {
            if (isPermissionGranted(callbackActivity, it.nameProvider())) {
                needsGrantedList.add(it)
            } else {
                needsDeniedList.add(it)
            }
        }
        // Both must hold: accessAll true with one re-checked denial gives false, and accessAll
        // false gives false even with nothing denied.
        val result = accessAll && needsDeniedList.isEmpty()
        EventTracker("android_permission_request").run {
            put("permissions", requestedPermissions.map { it.nameProvider() }.toString())
            put("needs", needs.toString())
            put("all_granted", accessAll.toString())
            put("granted_list", grantedList.toString())
            put("denied_list", deniedList.toString())
            put("needs_denied_list", needsDeniedList.map { it.nameProvider() }.toString())
            put("accept", result.toString())
            send()
        }
        val permissionResult = PermissionCheckResult(
            result,
            needsGrantedList,
            needsDeniedList
        )
        if (!result) {
            // This permissionResult shadows the one above and is the configured onDenied handler.
            when (val permissionResult = extension.onDenied) {
                is PermissionRequest -> {
                    when (permissionResult) {
                        is PermissionRequest.Pending -> {
                            // First use resolves the service and throws if none is registered; it
                            // gets only the re-checked denied items.
                            PermissionRequestService.serviceLazyProvider.value.request(
                                callbackActivity,
                                callbackActivity.supportFragmentManager,
                                permissionResult.message,
                                permissionResult.labelProvider,
                                needsDeniedList
                            )
                        }

                        is PermissionRequest.Rationale -> {
                            permissionResult.callback(callbackActivity, needsDeniedList)
                        }
                    }
                }

                is PermissionOutcome -> {
                    when (permissionResult) {
                        is PermissionOutcome.Cancelled -> {
                            // Cancelled and other outcomes act alike, ending the session only when
                            // jumpSetting is true.
                            if (extension.jumpSetting) CallSessionEnder.end(callbackActivity)
                        }

                        else -> {
                            if (extension.jumpSetting) {
                                CallSessionEnder.end(
                                    callbackActivity
                                )
                            }
                        }
                    }
                }

                is PermissionStatus -> {
                    when(permissionResult) {
                        // Denied and Granted are matched by equality with their instance; Denied
                        // ends the session regardless of jumpSetting.
                        PermissionStatus.Denied.instance -> {
                            CallSessionEnder.end(callbackActivity)
                        }

                        PermissionStatus.Granted.instance -> {
                            val intent =
                                Intent("android.settings.APP_NOTIFICATION_SETTINGS").apply {
                                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    // API 26 and up take the package under the platform
                                    // app-package extra; older releases get app_package and
                                    // app_uid.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        putExtra(
                                            "android.provider.extra.APP_PACKAGE",
                                            callbackActivity.packageName
                                        )
                                    } else {
                                        putExtra("app_package", callbackActivity.packageName)
                                        putExtra(
                                            "app_uid",
                                            callbackActivity.applicationInfo.uid
                                        )
                                    }
                                }
                            // With no activity for this action, the failure is swallowed and the
                            // flow still reaches onResult.
                            try {
                                callbackActivity.startActivity(intent)
                            } catch (ignore: ActivityNotFoundException) {
                            }
                        }

                        is PermissionStatus.Unknown -> throw NullPointerException()
                    }
                }

                is PermissionResult.Undefined -> {}
            }
        }
        // Runs after any denial handling, with the re-checked lists and combined flag.
        onResult(permissionResult)
    }
}

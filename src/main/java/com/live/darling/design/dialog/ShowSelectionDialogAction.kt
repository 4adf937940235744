/*
 * Given an onConfirm callback, requests the listed permissions from the current activity.
 * ConfirmResultHandler then calls onConfirm when accessAll is set and onCancel otherwise.
 */
package com.live.darling.design.dialog

import androidx.fragment.app.FragmentActivity
import app.permission2.PermissionExtension
import app.permission2.PermissionRequest
import app.permission2.Permissions
import app.permission2.PermissionsKt
import app.lifecycle.ActivityTracker

class ShowSelectionDialogAction(
    private val options: List<Permissions.PermissionItem>,
    private val onCancel: () -> Unit
) : (() -> Unit) -> Unit {
    override fun invoke(onConfirm: () -> Unit) {
        // The safe cast yields null when the current activity is not a FragmentActivity, and that
        // null is passed on as is.
        val activity = ActivityTracker.currentActivity as? FragmentActivity
        val extension = PermissionExtension(onDenied = PermissionRequest.Pending(null))
        PermissionsKt.requestActivityPermissions(
            activity,
            options,
            extension,
            ConfirmResultHandler(onConfirm, onCancel)
        )
    }
}

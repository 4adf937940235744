/*
 * Maps a permission check result to exactly one of two callbacks: onConfirm when accessAll is
 * true, and onCancel in every other case.
 */
package com.live.darling.design.dialog

import app.permission2.PermissionCheckResult

class ConfirmResultHandler(
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit
) : (PermissionCheckResult) -> Unit {
    override fun invoke(result: PermissionCheckResult) {
        if (result.accessAll) {
            onConfirm()
        } else {
            onCancel()
        }
    }
}

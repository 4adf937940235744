/*
 * Shows and hides at most one LottieLoadingDialog in the host activity, found through the fragment
 * tag "LoadingDialog". show reuses a dialog already under that tag, or else builds one from
 * contentText and dimAmount. In both cases the dialog's dismiss hook becomes a
 * ManagerDismissAction, so dismissCallback is read only when that hook fires. dismiss looks the
 * dialog up by the same tag.
 */
package com.live.darling.design.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.logging.AppLogger

class LoadingDialogManager(
    private val host: FragmentActivity
) {
    var contentText: String? = null
    var dimAmount: Float = 0.6f
    var dismissCallback: () -> Unit = {}

    fun show() {
        val fm = host.supportFragmentManager
        val exist = fm.findFragmentByTag("LoadingDialog") as? LottieLoadingDialog
        // An existing dialog keeps the arguments it was created with; only its dismiss hook is
        // rebound, so new contentText or dimAmount values are not applied to it.
        if (exist != null) {
            exist.onDismissCallback = ManagerDismissAction(this)
        } else {
            val dialog = LottieLoadingDialog().apply {
                arguments = Bundle().apply {
                    putBoolean("cancelable", false)
                    putFloat("dim_amount", dimAmount)
                    contentText?.let { putString("content", it) }
                }
            }
            dialog.show(fm, "LoadingDialog")
            dialog.onDismissCallback = ManagerDismissAction(this)
        }
    }

    fun dismiss() {
        // A dialog whose show is still pending is added first, so the lookup finds it.
        host.supportFragmentManager.executePendingTransactions()
        val exist = host.supportFragmentManager.findFragmentByTag("LoadingDialog") as? LottieLoadingDialog
        AppLogger.instance.log("LoadingDialogManager", "dismiss $exist")
        exist?.dismiss()
    }
}

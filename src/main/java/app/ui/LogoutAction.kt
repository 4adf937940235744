/*
 * Opens the "login" page, then finishes every activity in AppActivityStack.activities.
 */
package app.ui

import androidx.compose.material.v1_2
import app.lifecycle.AppActivityStack

// 退出登录
object LogoutAction : () -> Unit {
    override fun invoke() {
        v1_2.openPage("login")
        AppActivityStack.activities.run {
            forEach {
                it.finish()
            }
        }
    }
}

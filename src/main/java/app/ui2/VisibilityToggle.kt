/*
 * Function object that flips the shared boolean state each time it is invoked.
 */
package app.ui2

import androidx.compose.runtime.MutableState

/**
 * 切换密码是否隐藏
 */
class VisibilityToggle(
    private val isPasswordHidden: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isPasswordHidden.value = !isPasswordHidden.value
    }
}

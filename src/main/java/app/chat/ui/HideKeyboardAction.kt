/*
 * Hides the soft keyboard for the activity's focused view. When nothing has focus, a null window
 * token is passed.
 */
package app.chat.ui

import android.view.inputmethod.InputMethodManager

class HideKeyboardAction(private val chatFragment: ChatFragment) : () -> Unit {
    override fun invoke() {
        // requireActivity throws if the fragment is not attached.
        val activity = chatFragment.requireActivity()
        (activity.getSystemService("input_method") as InputMethodManager).hideSoftInputFromWindow(
            activity.getCurrentFocus()?.windowToken,
             0
        )
    }
}

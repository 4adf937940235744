package app.ui.toast

import android.content.Context
import app.toast.ShowToastCoroutine
import app.toast.ToastParams
import app.toast.ToastScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Shows an error to the user: a short toast, posted on the main thread (ToastScope). */
object ErrorDisplay {
    @Suppress("UNCHECKED_CAST")
    fun showError(context: Context, error: String) {
        ToastScope.scope.launch(block = ShowToastCoroutine(ToastParams(context, error), null) as suspend CoroutineScope.() -> Unit)
    }
}

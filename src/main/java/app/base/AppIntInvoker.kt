package app.base

import android.app.Application
import android.widget.Toast

/** The int invoker App registers in InvokerRegistry, bound to the app: shows a view model's toast string resource. */
class AppIntInvoker(val application: Application) {
    operator fun invoke(stringId: Int) = Toast.makeText(application, stringId, Toast.LENGTH_SHORT).show()
}

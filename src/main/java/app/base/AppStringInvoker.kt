package app.base

import android.app.Application
import android.widget.Toast

/** The string invoker App registers in InvokerRegistry, bound to the app: shows a view model's toast text. */
class AppStringInvoker(val application: Application) {
    operator fun invoke(text: String) = Toast.makeText(application, text, Toast.LENGTH_SHORT).show()
}

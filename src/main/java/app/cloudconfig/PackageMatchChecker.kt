/*
 * Tells whether the current process is the app's main process by comparing the package name with
 * the process name, and builds a config content URI from the package name. Both take the
 * application context lazily from the service locator.
 */
package app.cloudconfig

import android.content.Context
import android.net.Uri
import app.locator.ServiceLocator
import app.symbols.ApplicationContextHolder

object PackageMatchChecker {

    private val contextLazy: Lazy<Context> = lazy {
        val holder = ServiceLocator.get(ApplicationContextHolder::class.java)
            ?: throw IllegalStateException("Need impl ${ApplicationContextHolder::class.java.name} interface")
        holder.applicationContext
    }

    @Volatile
    var initialized: Boolean = false

    var enabled: Boolean = false

    val isPackageMatched: Boolean
        get() {
            // Double-checked initialization: the volatile flag is read first without the lock,
            // then checked again under the lock so the comparison runs once; enabled is written
            // before the volatile initialized, so a reader that sees true also sees the result.
            if (!initialized) {
                val context: Context = contextLazy.value
                synchronized(this) {
                    if (!initialized) {
                        // The main process is named after the package, so a secondary process such
                        // as a.b:remote gives false; Application.getProcessName needs API 28.
                        enabled = context.packageName == android.app.Application.getProcessName()
                        initialized = true
                    }
                }
            }
            return enabled
        }

    @JvmField
    val configUri: Lazy<Uri> = lazy {
        Uri.parse("content://${contextLazy.value.packageName}.ConfigProviderV2/fetch_update")
    }

}

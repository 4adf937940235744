/*
 * Lazily resolves the application Context from the ApplicationContextHolder registered with
 * ServiceLocator, then reuses it afterward.
 */
package app.advertising

import android.content.Context
import androidx.appcompat.widget.l1_2
import app.locator.ServiceLocator
import app.symbols.ApplicationContextHolder

object ContextHolder {
    val appContext: Context by lazy {
        var holder: ApplicationContextHolder? = null
        try {
            // Uses the cached implementation, or instantiates and caches the registered one.
            var found = ServiceLocator.get(ApplicationContextHolder::class.java)
            holder = found
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // A lookup that throws and a lookup that returns null both end here, so either failure
        // surfaces as an IllegalStateException on first access to appContext.
        if (holder == null) {
            throw IllegalStateException(
                l1_2.c(ApplicationContextHolder::class.java, StringBuilder("Need impl "), " interface")
            )
        }
        holder.applicationContext
    }
}

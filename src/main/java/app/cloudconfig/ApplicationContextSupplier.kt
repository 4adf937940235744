/*
 * Each call asks the service locator for the application context holder and returns its context,
 * throwing IllegalStateException if none is registered.
 */
package app.cloudconfig

import android.content.Context
import app.locator.ServiceLocator
import app.symbols.ApplicationContextHolder

object ApplicationContextSupplier : () -> Context {
    override fun invoke(): Context {
        val holder = ServiceLocator.get(ApplicationContextHolder::class.java)
            ?: throw IllegalStateException("Need impl ${ApplicationContextHolder::class.java.name} interface")
        return holder.applicationContext
    }
}

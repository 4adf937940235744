package app.cloudconfig

import android.content.Context
import app.service.ServiceLocator
import app.symbols.ApplicationContextHolder

object ApplicationContextSupplier : () -> Context {
    override fun invoke(): Context {
        // Looks the holder up on every call, without caching, and throws when none is registered.
        val holder = ServiceLocator.instance.getService(ApplicationContextHolder::class.java)
            ?: throw IllegalStateException("Need impl ${ApplicationContextHolder::class.java.name} interface")
        return holder.applicationContext
    }
}

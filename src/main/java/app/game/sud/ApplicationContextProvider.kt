/*
 * Returns the application context from the ApplicationContextHolder found through ServiceLocator,
 * or throws IllegalStateException when the lookup gives null.
 */
package app.game.sud

import app.locator.ServiceLocator
import app.symbols.ApplicationContextHolder

object ApplicationContextProvider : () -> Any {
    override fun invoke(): Any {
        val holder = ServiceLocator.get(ApplicationContextHolder::class.java)
            ?: throw IllegalStateException("Need impl ${ApplicationContextHolder::class.java.name} interface")
        return holder.getApplicationContext()
    }
}

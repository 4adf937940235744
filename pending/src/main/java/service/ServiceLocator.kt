/*
 * Lazily finds the single ServiceLocator implementation in ServiceRegistry on first use, failing
 * when none is registered.
 */
package service

import app.registry.ServiceRegistry

interface ServiceLocator {
    companion object {
        val impl: ServiceLocator by lazy {
            ServiceRegistry.find(ServiceLocator::class.java)
                ?: error("Need impl ${ServiceLocator::class.java} interface")
        }
    }

    fun describe(): String
}

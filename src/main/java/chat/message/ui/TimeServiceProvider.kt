/*
 * Looks up the registered request API in the service locator and throws IllegalStateException when
 * none is registered.
 */
package chat.message.ui

import app.locator.ServiceLocator
import app.network4.RequestApi

val TimeServiceProvider: () -> RequestApi = {
    val requestApi = ServiceLocator.get(RequestApi::class.java)
    if (requestApi == null) {
        throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")
    }
    requestApi
}

/*
 * Builds a new RoomCenter on each invoke; ServiceLocator.cacheStore wraps it lazily.
 */
package app.di

import account.RoomCenter

object TertiaryServiceFactory : Function0<Any> {
    override fun invoke(): Any {
        return RoomCenter()
    }
}

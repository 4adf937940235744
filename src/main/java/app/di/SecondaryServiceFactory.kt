/*
 * Builds a new VideoCardCenter on each invoke; ServiceLocator.remoteSource wraps it lazily.
 */
package app.di

import account.VideoCardCenter

object SecondaryServiceFactory : Function0<Any> {
    override fun invoke(): Any {
        return VideoCardCenter()
    }
}

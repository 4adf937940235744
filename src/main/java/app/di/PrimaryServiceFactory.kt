/*
 * Builds a new UserRolesRepository on each invoke; ServiceLocator.localStore wraps it lazily.
 */
package app.di

import account.UserRolesRepository

object PrimaryServiceFactory : Function0<Any> {

    override fun invoke(): Any {
        return UserRolesRepository()
    }
}

/*
 * Fetches the call coins config for the current uid, and passes 0 when getUid returns null.
 */
package app.home

import account.UserInfoCenter
import config.ConfigRepositoryImpl
import kotlinx.coroutines.CoroutineScope

class DelayedLoadCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ConfigRepositoryImpl.fetchCallCoinsConfig(UserInfoCenter.getUid() ?: 0L)
    }
}

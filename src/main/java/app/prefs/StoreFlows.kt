package app.prefs

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import preferences.ChangeCallback
import preferences.PreferenceKey

/** The values of a store's keys as flows: the loaded value first, again after each change. */
class StoreFlows(private val provider: StoreProvider) {

    fun <T> observe(key: PreferenceKey, loader: () -> T): Flow<T> = callbackFlow {
        val listener = object : ChangeCallback {
            override fun onKeyChanged(changed: String) {
                if (changed == key.name) trySend(loader())
            }

            override fun onCleared() {
                trySend(loader())
            }
        }
        provider.changeNotifier.listeners.add(listener)
        send(loader())
        awaitClose { provider.changeNotifier.listeners.remove(listener) }
    }
}

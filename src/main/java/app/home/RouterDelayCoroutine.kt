/*
 * Runs as a coroutine body that opens a target link from MainActivity after a delay, and marks in
 * AppConfigStore that the router has gone.
 */
package app.home

import androidx.compose.material.v1_2
import com.dalrarel.live.app.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.storage.AppConfigStore

class RouterDelayCoroutine(
    private val activity: MainActivity,
    private val target: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Waits one second, then sets key_router_has_go and passes target to v1_2.openLink.
        delay(1000L)
        // The flag is written before openLink is called, so it stays set even if opening the link
        // throws.
        AppConfigStore.sharedEditor.putBoolean("key_router_has_go", true)
        v1_2.openLink(target, activity)
    }
}

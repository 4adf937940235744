package app.im2

import androidx.compose.material.v1_2
import kotlinx.coroutines.launch

internal object ScopeLauncher : Function0<Unit> {
    override fun invoke() {
        val imManager = v1_2.d
        // Logout runs asynchronously in the manager's scope, so invoke returns immediately.
        imManager.scope.launch {
            imManager.logout()
        }
    }
}

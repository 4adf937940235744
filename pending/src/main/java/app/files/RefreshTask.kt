package app.files

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshTask(
    private val state: PickCallbacks
) {

    /**
     * Runs ImageUriResolver on the IO dispatcher and returns its result.
     */
    suspend fun run() = withContext(Dispatchers.IO, ImageUriResolver(state))
}

/*
 * A suspend function object that resolves the picked image URI from the callbacks' state on the IO
 * dispatcher.
 */
package app.files

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshTask(
    private val state: PickCallbacks
) : suspend () -> Uri? {

    override suspend fun invoke() = withContext(Dispatchers.IO) { ImageUriResolver(state).resolve() }
}

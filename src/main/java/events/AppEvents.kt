package events

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/** App-wide events that one screen sends and others read. */
object AppEvents {
    /** The user's profile was saved (EditUserViewModel's save); the profile pages redraw. */
    val profileChanged = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
}

/** Collects the flow while the owner lives. */
fun <T> Flow<T>.collectIn(owner: LifecycleOwner, action: suspend (T) -> Unit) {
    owner.lifecycleScope.launch { collect { action(it) } }
}

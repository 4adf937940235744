package app.fragment2

import androidx.lifecycle.coroutineScope
import androidx.viewbinding.ViewBinding
import app.base2.GameRoomView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Base class for fragments that register themselves in [ActiveFragments] while alive
 */
abstract class BaseBackgroundFragment<Binding : ViewBinding> : GameRoomView<Binding>() {

	// Register this Fragment in the global list when it starts
	final override fun startObserving() {
		// Runs in the lifecycle scope, so the wait is cancelled once the lifecycle is destroyed.
		lifecycle.coroutineScope.launch {
			// Uses the same lock as onDestroy, so adding and removing never interleave.
			synchronized(ActiveFragments.lock) { ActiveFragments.fragments.add(this@BaseBackgroundFragment) }

			// Wait on a background dispatcher, then call `onDataRefreshed` if still active
			withContext(Dispatchers.Default) { waitUntilIdle(this) }
			// Skips the callback if the scope was cancelled during the wait.
			if (isActive) {
				onDataRefreshed()
			}
		}
	}


	// Remove this Fragment from the global list when it is destroyed and wake up waiters
	final override fun onDestroy() {
		super.onDestroy()
		// notifyAll must be called while holding the lock, or it throws
		// IllegalMonitorStateException.
		synchronized(ActiveFragments.lock) {
			ActiveFragments.fragments.remove(this)
			(ActiveFragments.lock as java.lang.Object).notifyAll()
		}
	}

	abstract fun onDataRefreshed()
}

/*
 * Lets an adapter updater subscribe, optionally tied to a lifecycle owner.
 */
package ui.observable

import androidx.lifecycle.LifecycleOwner
import com.dalrarel.basic.ui.adapter.AdapterDataUpdater

interface ObservableSource<T> : ObservableItems<T> {
    fun register(owner: LifecycleOwner?, adapter: AdapterDataUpdater<T>)
}

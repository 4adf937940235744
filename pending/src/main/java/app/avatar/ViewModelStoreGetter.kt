package app.avatar

import androidx.lifecycle.ViewModelStore
import app.host.HostActivity

private class ViewModelStoreGetter(
    private val owner: HostActivity
) : () -> ViewModelStore {
    /**
     * Reads the activity's store on each call rather than capturing it once.
     */
    override fun invoke(): ViewModelStore = owner.viewModelStore
}

package app.live.userlist

import android.view.View
import app.overlay.SwipeCardItem
import kotlin.jvm.internal.Lambda

class ItemClickListener(
    private val item: SwipeCardItem,
    private val config: UserListAdapter
) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(view: View) {
        // Items with status 2 ignore clicks; any other status passes item.value to the listener,
        // if set.
        if (item.status != 2) {
            config.onUserSelected?.invoke(item.value)
        }
    }
}

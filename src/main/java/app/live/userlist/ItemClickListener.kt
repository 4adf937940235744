package app.live.userlist

import android.view.View
import app.overlay.SwipeCardItem
import kotlin.jvm.internal.Lambda

class ItemClickListener(
    private val item: SwipeCardItem,
    private val config: UserListAdapter
) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(view: View) {
        // Guide 2 ignores clicks; any other item passes its user to the listener,
        // if set.
        if (item.guideIndex != 2) {
            config.onUserSelected?.invoke(item.user)
        }
    }
}

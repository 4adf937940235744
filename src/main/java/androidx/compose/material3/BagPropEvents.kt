@file:JvmName("BagPropEvents")

package androidx.compose.material3

import androidx.compose.ui.layout.j0_2
import app.logging.AppLogger

/**
 * A bag prop (this is its id) worn or taken off, [action] "wear" / "unwear": a stat event named
 * from its caller (BagPropsViewModel.toggleUsing), as o0_2's events are.
 */
fun String.S2(action: String) {
    val event = j0_2.g(AppLogger.instance, "StatisticUtil", "action:bag_props_use,props_id:$this,type:$action", "bag_props_use")
    event.put("props_id", this)
    event.put("type", action)
    event.priority = 0
    event.send()
}

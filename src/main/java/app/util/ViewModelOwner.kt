@file:JvmName("ViewModelOwner")

package app.util

import androidx.fragment.app.Fragment
import app.live.room3.AbstractRoomFragment

/**
 * The owner of the room's shared view models for a fragment shown in a room: the nearest room
 * fragment among the fragment and its parents, or the fragment itself outside a room.
 */
fun findViewModelOwner(fragment: Fragment): Fragment {
    var current: Fragment? = fragment
    while (current != null) {
        if (current is AbstractRoomFragment<*>) return current
        current = current.parentFragment
    }
    return fragment
}

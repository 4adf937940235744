/*
 * Reads the current manager and more menu values, then has the fragment render them in that order.
 */
package app.room.ui4

import androidx.compose.runtime.Composable

@Composable
fun RoomBottomBarContent(fragment: RoomMoreFragment) {
    val items = listOf(fragment.managerMenu.value, fragment.moreMenu.value)
    fragment.renderMenu(items)
}

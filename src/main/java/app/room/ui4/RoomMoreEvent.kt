/*
 * An immutable record for one entry: icon and text ids, an optional mutable status and a click
 * handler.
 */
package app.room.ui4

import androidx.compose.runtime.MutableState

data class RoomMoreEvent(
  val icon: Int,
  val text: Int,
  val status: MutableState<Int>?,
  val onClick: () -> Unit
)

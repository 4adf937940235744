/*
 * Carries the edited room name text as a ReadyState value.
 */
package app.live.room

internal data class RoomNameTextChangeAction(val text: String) : ReadyState()

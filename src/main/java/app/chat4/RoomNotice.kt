/*
 * Holds a room notice's text and whether it can be edited.
 */
package app.chat4

data class RoomNotice(
    val content: String,
    val canEdit: Boolean

)

package app.avatar

/**
 * Property of an editable text.
 */
data class EditTextPropertyUiElement(
    val title: String,
    val maxLength: Long,
    val content: String,
    val enableEmpty: Boolean
)

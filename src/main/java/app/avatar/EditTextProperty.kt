package app.avatar

/** What EditTextPropertyContract hands to the text editor: its title, length limit, text and whether it may be left empty. */
class EditTextProperty(
    @JvmField val title: String,
    @JvmField val maxLength: Long,
    @JvmField val content: String,
    @JvmField val enableEmpty: Boolean
)

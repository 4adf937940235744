package app.room.ui4

/** Holds three callbacks handed over together. */
class ActionHolder(
    val onConfirm: (() -> Unit)?,
    val onSelect: ((String) -> Unit)?,
    val onDismiss: (() -> Unit)?,
)

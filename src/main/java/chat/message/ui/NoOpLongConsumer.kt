/*
 * Empty Long handler; ChatMessageDefaults uses it as noOpLongState's default.
 */
package chat.message.ui

internal val NoOpLongConsumer: (Long) -> Unit = {}

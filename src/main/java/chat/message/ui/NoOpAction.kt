/*
 * Empty no-argument action; ChatMessageDefaults uses it as noOpActionState's default.
 */
package chat.message.ui

internal val NoOpAction: () -> Unit = {}

/*
 * Empty no-argument action; ChatMessageDefaults uses it as noOpUnitState's default.
 */
package chat.message.ui

internal val NoOpUnitAction: () -> Unit = {}

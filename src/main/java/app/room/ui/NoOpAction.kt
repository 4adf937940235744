/*
 * Shared do-nothing callback for slots that need a () -> Unit.
 */
package app.room.ui

val NoOpAction: () -> Unit = {}

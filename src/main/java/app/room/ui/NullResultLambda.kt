/*
 * Shared function that ignores its argument and always returns null.
 */
package app.room.ui

val NullResultLambda: (Any?) -> Any? = { null }

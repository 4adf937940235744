/*
 * Pairs a name with a boolean value, compared by both fields.
 */
package app.cache2

data class GateKeeper(val name: String, val value: Boolean)

/*
 * Pairs a value with a timestamp. When no timestamp is given, Long.MIN_VALUE is used.
 */
package app.chat4

data class TimeObject<T>(
    val data: T, val timestamp: Long
) {
    constructor(data: T) : this(data, Long.MIN_VALUE)
}

package app.time

/** The time from start to end (the network report's clock), or null when either was not recorded (-1). */
fun durationBetween(start: Long, end: Long): Long? = if (start == -1L || end == -1L) null else end - start

/** A duration as reported: its number, or "-1" when there is none. */
fun Long?.formatDuration(): String = this?.toString() ?: "-1"

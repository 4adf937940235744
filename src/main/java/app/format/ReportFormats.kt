package app.format

/** Report values as NetRequestResultReport sends them: flags "1"/"0", absent values "". */
fun Boolean?.booleanToString(): String = when (this) { true -> "1"; false -> "0"; null -> "" }

fun Long?.elapsedBetween(end: Long?): Long? = if (this == null || end == null) null else end - this

fun Long?.longToString(): String = this?.toString() ?: ""

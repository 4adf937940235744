package app.time

import java.util.concurrent.atomic.AtomicLong

/** The server's clock minus the local one, in milliseconds, as the last reply told it. */
object ServerTimeHolder {
    val offset = AtomicLong(0)
}

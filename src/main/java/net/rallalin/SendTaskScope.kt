package net.rallalin

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The scope TaskSender runs each queued task in. */
object SendTaskScope {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}

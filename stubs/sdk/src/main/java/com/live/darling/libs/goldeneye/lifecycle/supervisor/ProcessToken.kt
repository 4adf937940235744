// Stand-in for the GoldenEye (GartaTia) monitor library's supervisor ProcessToken (no served
// package): the message a process posts to the supervisor to turn one monitored entry on or off.
package com.live.darling.libs.goldeneye.lifecycle.supervisor

import android.content.Context
import android.os.Process

class ProcessToken(val packageName: String, val pid: Int, val key: String, val enabled: Boolean) {
    companion object {
        fun createToken(context: Context, key: String, enabled: Boolean): ProcessToken =
            ProcessToken(context.packageName, Process.myPid(), key, enabled)
    }
}

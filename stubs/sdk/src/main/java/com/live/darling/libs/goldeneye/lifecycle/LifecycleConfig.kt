// Stand-in for the GoldenEye (GartaTia) monitor library (no served package): the options that say
// which process monitors GazeManager installs. All off by default, the supervisor disabled.
package com.live.darling.libs.goldeneye.lifecycle

class LifecycleConfig {
    var startUpMonitorEnabled = false
    var lifecycleMonitorEnabled = false
    var windowMonitorEnabled = false
    var loggerEnabled = false
    var supervisorConfig: SupervisorConfig? = null

    /** The supervisor service a process binds to; autoCreate starts it on bind. */
    class SupervisorConfig(val enabled: Boolean, val autoCreate: Boolean)
}

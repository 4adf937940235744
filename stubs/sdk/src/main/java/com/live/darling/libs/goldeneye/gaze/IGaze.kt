// Stand-in for the GoldenEye (GartaTia) monitor library's IGaze (no served package): a monitor
// ("gaze") that GazeManager installs and finds again by its tag. The library's own half in the
// tree is com.live.darling.libs.gartatia; app.gaze.AbstractGaze implements this.
package com.live.darling.libs.goldeneye.gaze

interface IGaze {
    val tag: String

    enum class Status { GAZE_CREATE }
}

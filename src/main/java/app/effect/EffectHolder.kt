package app.effect

import android.view.View

/** A view an animated effect runs on (ControlAlphaUpdater's scale branch reads [view]). */
open class EffectHolder(@JvmField val view: View)

/*
 * Events the easter-egg view model handles: a shake, a reset of the shake counter, and a request
 * to show the dialog through a FragmentManager.
 */
package com.live.darling.design.viewmodel

import androidx.fragment.app.FragmentManager
import app.base2.ViewEvent

sealed class EasterEggEvent : ViewEvent() {
    object Shake : EasterEggEvent()
    object Reset : EasterEggEvent()
    data class TryOpenEasterDialog(val manager: FragmentManager) :EasterEggEvent()
}

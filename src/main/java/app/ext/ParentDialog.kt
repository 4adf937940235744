package app.ext

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

/** The dialog [fragment] is shown in (the nearest DialogFragment among it and its parents), or the fragment itself outside a dialog. */
fun parentDialog(fragment: Fragment): LifecycleOwner {
    var current: Fragment? = fragment
    while (current != null) {
        if (current is DialogFragment) return current
        current = current.parentFragment
    }
    return fragment
}

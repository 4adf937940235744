/*
 * Returns the fragment given at construction as its LifecycleOwner, so every call yields that same
 * instance.
 */
package app.chat.ui

import androidx.fragment.app.Fragment

/**
 * 返回 Fragment 自身作为所有者的 lambda
 */
class LifecycleOwnerProvider(
    fragment: Fragment
) : () -> androidx.lifecycle.LifecycleOwner {
    private val owner: androidx.lifecycle.LifecycleOwner = fragment

    override fun invoke(): androidx.lifecycle.LifecycleOwner {
        return owner
    }
}

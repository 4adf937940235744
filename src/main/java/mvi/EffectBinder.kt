package mvi

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import app.base2.ViewModelUtils

/** Sends a view model's states to the screen (a StateRenderer) and its toasts to the toast invokers. */
object EffectBinder {
    fun bind(viewModel: ViewModel, owner: LifecycleOwner) = ViewModelUtils.observeToastState(viewModel, owner)
}

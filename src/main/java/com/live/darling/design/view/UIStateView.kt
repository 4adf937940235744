/*
 * A Compose-backed view that shows an empty, error or loading placeholder; its two StateFlows hold
 * the state and the message resource that UIStateContent collects, so setting either recomposes
 * the content.
 */
package com.live.darling.design.view

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.StringRes
import com.dalrarel.basic.ui.compose.XComposeView
import com.live.darling.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@SuppressLint("ViewConstructor")
class UIStateView(context: Context) : XComposeView(context, null, 0) {

    /**
     * Starts as Empty, so the empty placeholder shows straight away.
     */
    val state = MutableStateFlow(UIState.Empty)

    val messageRes = MutableStateFlow(R.string.bu)

    init {
        setContent {
            UIStateContent(this).Content()
        }
    }

    /**
     * The value is set in a launched main-thread coroutine, so it may land after this call
     * returns.
     */
    fun setContent(@StringRes msg: Int) {
        MainScope().launch {
            messageRes.value = msg
        }
    }

    enum class UIState {
        Empty, Error, Loading
    }

}

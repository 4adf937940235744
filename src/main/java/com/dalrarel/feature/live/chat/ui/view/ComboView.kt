/*
 * Holds the combo count, the timestamp and a finish callback as view state, and sets its Compose
 * content once at construction.
 */
package com.dalrarel.feature.live.chat.ui.view

import android.content.Context
import android.util.AttributeSet
import app.room.ui.ComboViewContentLambda
import com.dalrarel.basic.ui.compose.XComposeView
class ComboView(
    context: Context,
    attrs: AttributeSet
) : XComposeView(context, attrs, 0) {

    val comboCount = androidx.compose.runtime.mutableStateOf(0)
    val comboTimestamp = androidx.compose.runtime.mutableStateOf(0L)
    /**
     * The setter is renamed on the JVM so it does not clash with the explicit setFinishCallback
     * method below.
     */
    @set:JvmName("assignFinishCallback") var finishCallback: () -> Unit = {}

    init {
        setContent {
            ComboViewContentLambda(this@ComboView)()
        }
    }

    fun setFinishCallback(callback: () -> Unit) {
        finishCallback = callback
    }
}

/*
 * Renders each RecyclerView row with an XComposeView whose content is set once per holder and then
 * driven by mutable Compose state. The first bind of a holder creates a position state and a model
 * state and calls setContent with Content. Later binds only write the new position and item into
 * those states, so Compose recomposes the row instead of the view being rebuilt.
 */
package com.dalrarel.basic.ui.adapter

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.recyclerview.widget.RecyclerView
import com.dalrarel.basic.ui.compose.XComposeView

/**
 * 基于 [XComposeView] 的列表适配基类，自动维护 Model 的可观察状态。
 * 子类只需实现 [Content] 绘制逻辑，适配层负责渲染触发与位置跟踪。
 */
abstract class ComposeListAdapter<Model> : ItemListAdapter<RecyclerView.ViewHolder, Model>() {

    inner class ComposeHolder(
        val view: XComposeView,
        val viewType: Int,
    ) : RecyclerView.ViewHolder(view) {
        /**
         * Null until the holder's first bind; after that the same state object is reused on every
         * rebind.
         */
        var state: ComposeItemState? = null
    }

    inner class ComposeItemState(
        val position: MutableIntState,
        val model: MutableState<Model>
    )

    @Composable
    abstract fun Content(viewType: Int, position: State<Int>, model: State<Model>)

    open fun createLayoutParams(): ViewGroup.LayoutParams? = null

    final override fun bindItem(holder: RecyclerView.ViewHolder, position: Int, item: Model) {
        val ctx = holder as ComposeListAdapter<Model>.ComposeHolder
        if (ctx.state == null) {
            val state = ComposeItemState(
                position = mutableIntStateOf(position),
                model = mutableStateOf(item)
            )
            ctx.state = state
            ctx.view.setContent {
                val ext = ctx.state!!
                Content(ctx.viewType, ext.position, ext.model)
            }
        }

        val state = ctx.state!!
        if (state.position.intValue != position) {
            state.position.intValue = position
        }
        // Compared by identity, so an equal but distinct instance still replaces the value. The
        // default structural policy of mutableStateOf then decides whether recomposition follows.
        if (state.model.value !== item) {
            state.model.value = item
        }
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = XComposeView(parent.context)
        createLayoutParams()?.let { view.layoutParams = it }
        return ComposeHolder(view, viewType)
    }

}

/*
 * Shows room tags through RoomTagList. Callers edit tagsList directly, and because it is a
 * snapshot list, each add or remove recomposes the tags.
 */
package com.dalrarel.feature.live.chat.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.AbstractComposeView
import app.room.ui.RoomTagList
import com.live.darling.data.model.room.RoomTag

class DisplayRoomTagFlowView(context: Context, attrs: AttributeSet) : AbstractComposeView(context, attrs, 0) {

    val tagsList = SnapshotStateList<RoomTag>()

    @Composable
    override fun Content() {
        RoomTagList(tags = tagsList)
    }

    /**
     * This is made public and returns true, so the composition is built as soon as the view
     * attaches.
     */
    public override val shouldCreateCompositionOnAttachedToWindow: Boolean
        get() = true
}

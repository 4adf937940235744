/*
 * Supplies sizes and packed colour values for selectable room-tag items: a fixed default set and a
 * Selectable variant whose colours depend on its selected flag.
 */
package app.room.ui

import com.live.darling.data.model.room.RoomTag

interface SelectableStyle {
    val cornerRadius: Float
    val elevation: Float
    val iconSpacing: Float
    val textSpacing: Float
    val backgroundColor: Long
    val borderColor: Long

    object SelectableDefaults : SelectableStyle {
        override val cornerRadius = 8f
        override val elevation = 18f
        override val iconSpacing = 14f
        override val textSpacing = 10f
        override val backgroundColor = -8172674224226304L
        override val borderColor = -60034455863033856L

    }

    /**
     * Uses larger sizes than SelectableDefaults. When selected, its colours equal the defaults'
     * colours. Data class equality also compares onClick, so a new lambda makes an otherwise equal
     * style unequal.
     */
    data class Selectable(
        val selected: Boolean,
        val onClick: (RoomTag?) -> Unit
    ) : SelectableStyle {
        override val cornerRadius = 10f
        override val elevation = 28f
        override val iconSpacing = 20f
        override val textSpacing = 14f
        override val backgroundColor =
            if (selected) -8172674224226304L else -3108370911330304L
        override val borderColor =
            if (selected) -60034455863033856L else -72057594037927936L

    }
}

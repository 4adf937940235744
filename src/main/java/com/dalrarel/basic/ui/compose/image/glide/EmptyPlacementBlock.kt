package com.dalrarel.basic.ui.compose.image.glide

import androidx.compose.ui.layout.Placeable

/**
 * Places nothing.
 */
internal val EmptyPlacementBlock: Placeable.PlacementScope.() -> Unit = {}

/*
 * Holds the tab positions state, selected index, follow flag and horizontal offset, and hands them
 * to a TabIndicatorNode. Compose calls create to build a new node. It calls update to copy fresh
 * values onto an existing node when the new element is not equal to the previous one, so equals
 * and hashCode decide when the node gets refreshed.
 */
package com.dalrarel.basic.ui.compose.tab

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.Dp
import app.tabs2.TabIndicatorNode
import app.tabs2.TabPosition
import androidx.compose.runtime.State

internal class TabIndicatorModifier(
    val tabPositionsState: State<List<TabPosition>>,
    val selectedTabIndex: Int,
    val horizontalOffset: Dp
) : ModifierNodeElement<TabIndicatorNode>() {

    /**
     * Always false in every instance, yet it is still passed to the node and compared in equals,
     * so on its own it never makes two elements differ.
     */
    val followContentSize: Boolean = false

    override fun create(): TabIndicatorNode {
        return TabIndicatorNode(
            tabPositionsState,
            selectedTabIndex,
            followContentSize,
            horizontalOffset
        )
    }

    override fun update(node: TabIndicatorNode) {
        node.tabPositionsState = tabPositionsState
        node.selectedTabIndex = selectedTabIndex
        node.followContentSize = followContentSize
        node.horizontalOffset = horizontalOffset
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TabIndicatorModifier) return false

        if (tabPositionsState != other.tabPositionsState) return false
        if (selectedTabIndex != other.selectedTabIndex) return false
        if (followContentSize != other.followContentSize) return false
        if (horizontalOffset != other.horizontalOffset) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tabPositionsState.hashCode()
        // Combines the same four fields that equals compares, each step multiplied by 31, so equal
        // elements get equal hashes; the boolean adds 1 or 0.
        result = 31 * result + selectedTabIndex
        result = 31 * result + (if (followContentSize) 1 else 0)
        result = 31 * result + horizontalOffset.hashCode()
        return result
    }

    override fun toString(): String {
        return "TabIndicatorModifier(tabPositionsState=$tabPositionsState, " +
                "selectedTabIndex=$selectedTabIndex, " +
                "followContentSize=$followContentSize, " +
                "horizontalOffset=$horizontalOffset)"
    }
}

/*
 * Declares whether an element is interactive and whether it is selectable.
 */
package keyevent;

import androidx.compose.ui.node.j_2;

public interface InteractiveTarget extends j_2 {
    boolean isInteractive();

    boolean isSelectable();
}

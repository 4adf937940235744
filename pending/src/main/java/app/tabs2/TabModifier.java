package app.tabs2;

import androidx.compose.ui.e_2;

public interface TabModifier {
    /**
     * Implementations return the modifier to use for the tab at the given index.
     */
    e_2 applyOffset(e_2 modifier, int index, float value);
}

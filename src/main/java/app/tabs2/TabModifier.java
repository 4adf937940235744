/*
 * Single-method hook returning a Modifier derived from a tab index and float value.
 */
package app.tabs2;

import androidx.compose.ui.Modifier;

public interface TabModifier {
    Modifier applyOffset(Modifier modifier, int index, float value);
}

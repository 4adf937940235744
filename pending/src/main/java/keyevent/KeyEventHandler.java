/*
 * Declares preview and main callbacks for Android key events, each returning a boolean.
 */
package keyevent;

import android.view.KeyEvent;

import androidx.compose.ui.node.j_2;

public interface KeyEventHandler extends j_2 {
  boolean onPreviewKeyEvent(KeyEvent event);
  boolean onKeyEvent(KeyEvent event);
}

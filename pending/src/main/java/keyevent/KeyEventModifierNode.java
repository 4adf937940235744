/*
 * Forwards Android key events to two replaceable function fields. Each callback builds a new b_2
 * from the event, passes it to the matching function and returns its Boolean result, or false when
 * that function is null. The fields are public and mutable, so either may be swapped or cleared
 * after construction.
 */
package keyevent;

import android.view.KeyEvent;

import keyevent.b_2;

public final class KeyEventModifierNode extends androidx.compose.ui.e_2.c_2 implements KeyEventHandler {
  public kotlin.jvm.functions.Function1<? super b_2, Boolean> onPreviewKeyEvent;
  public kotlin.jvm.functions.Function1<? super b_2, Boolean> onKeyEvent;

  public KeyEventModifierNode(kotlin.jvm.functions.Function1<? super b_2, Boolean> onPreviewKeyEvent, kotlin.jvm.functions.Function1<? super b_2, Boolean> onKeyEvent) {
    this.onPreviewKeyEvent = onPreviewKeyEvent;
    this.onKeyEvent = onKeyEvent;
  }

  @Override
  public final boolean onPreviewKeyEvent(KeyEvent event) {
    // Reading the field once means the null check and the call use the same function, even if the
    // field is reassigned in between.
    final kotlin.jvm.functions.Function1<? super b_2, Boolean> onPreviewKeyEvent = this.onPreviewKeyEvent;
    if (onPreviewKeyEvent != null) {
      return ((Boolean) onPreviewKeyEvent.invoke(new b_2(event))).booleanValue();
    }
    return false;
  }

  @Override
  public final boolean onKeyEvent(KeyEvent event) {
    final kotlin.jvm.functions.Function1<? super b_2, Boolean> onKeyEvent = this.onKeyEvent;
    if (onKeyEvent != null) {
      return ((Boolean) onKeyEvent.invoke(new b_2(event))).booleanValue();
    }
    return false;
  }
}

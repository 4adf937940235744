/*
 * Abstract base that passes 0 as the observed local field count to ViewDataBinding and adds no
 * behaviour of its own.
 */
package app.chat2;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class BaseContentBinding extends androidx.databinding.ViewDataBinding {

  public static final int ROOT_LAYOUT_ID = 0;

  public BaseContentBinding(Object bindingComponent, @NonNull View root
      ) {
    super(bindingComponent, root, 0);
  }
}

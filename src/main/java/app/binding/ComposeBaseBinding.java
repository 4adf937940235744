/*
 * Abstract data-binding base that holds an XComposeView and a pager as final fields. A subclass
 * finds both views in the inflated tree and passes them up along with the root.
 */
package app.binding;

import android.view.View;

import com.dalrarel.basic.ui.compose.XComposeView;
import com.dalrarel.basic.ui.views.CustomViewPager2;

public abstract class ComposeBaseBinding
    extends androidx.databinding.ViewDataBinding {
  public static final int ROOT_INDEX = 0;
  public final XComposeView composeView;
  public final CustomViewPager2 viewPager;

  public ComposeBaseBinding(Object dataBindingComponent, View rootComposeView, XComposeView composeView, CustomViewPager2 viewPager2) {
    // The 0 declares no observable fields, so this binding tracks nothing for changes.
    super(dataBindingComponent, rootComposeView, 0);

    this.composeView = composeView;
    this.viewPager = viewPager2;
  }
}

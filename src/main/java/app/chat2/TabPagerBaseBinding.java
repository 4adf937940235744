/*
 * Abstract base exposing a CustomTabLayout and a CustomViewPager2 to subclasses such as
 * TabIndicatorBinding. It declares no observed fields, and both views are fixed once passed to the
 * constructor.
 */
package app.chat2;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class TabPagerBaseBinding extends androidx.databinding.ViewDataBinding {

  public static final int ROOT_LAYOUT_ID = 0;
  @NonNull
  public final com.dalrarel.basic.ui.views.tablayout.CustomTabLayout tabLayout;
  @NonNull
  public final com.dalrarel.basic.ui.views.CustomViewPager2 viewPager;

  public TabPagerBaseBinding(Object bindingComponent, @NonNull View root,
      @NonNull com.dalrarel.basic.ui.views.tablayout.CustomTabLayout tabLayout
      , @NonNull com.dalrarel.basic.ui.views.CustomViewPager2 viewPager
      ) {
    super(bindingComponent, root, 0);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}

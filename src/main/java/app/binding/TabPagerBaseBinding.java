/*
 * Abstract data-binding base for a tab-and-pager screen. It holds a content frame, a tab
 * container, a tab layout and a pager as final fields, which a subclass maps from the inflated
 * tree, and it tracks no observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.dalrarel.basic.ui.views.CustomViewPager2;
import com.dalrarel.basic.ui.views.tablayout.CustomTabLayout;

public abstract class TabPagerBaseBinding
  extends androidx.databinding.ViewDataBinding {
  public static final int ROOT_INDEX = 0;
  public final FrameLayout contentFrame;
  public final LinearLayoutCompat tabContainer;
  public final CustomTabLayout tabLayout;
  public final CustomViewPager2 viewPager;

  public TabPagerBaseBinding(Object obj, View view, FrameLayout frameLayout, LinearLayoutCompat linearLayoutCompat, CustomTabLayout customTabLayout, CustomViewPager2 customViewPager2) {
    super(obj, view, 0);
    this.contentFrame = frameLayout;
    this.tabContainer = linearLayoutCompat;
    this.tabLayout = customTabLayout;
    this.viewPager = customViewPager2;
  }
}

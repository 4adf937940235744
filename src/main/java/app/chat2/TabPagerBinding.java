/*
 * Abstract data-binding holder for a tabbed pager screen. It keeps final references to a cover
 * image, a tab layout, a compose view, a title text and a view pager that a concrete subclass
 * supplies.
 */
package app.chat2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalrarel.basic.ui.compose.XComposeView;
import com.dalrarel.basic.ui.image.NImageView;
import com.dalrarel.basic.ui.views.CustomViewPager2;
import com.dalrarel.basic.ui.views.tablayout.CustomTabLayout;

public abstract class TabPagerBinding extends androidx.databinding.ViewDataBinding {
  public static final int NONE;

  @NonNull
  public final NImageView coverImage;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final XComposeView composeView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CustomViewPager2 viewPager;

  static {
    NONE = 0;
  }

  public TabPagerBinding(Object _bindingComponent, View _root,
      NImageView coverImage, CustomTabLayout tabLayout, XComposeView composeView, TextView titleText,
      CustomViewPager2 viewPager) {
    // A local field count of 0 means no observable fields or included bindings are tracked.
    super(_bindingComponent, _root, 0);
    this.coverImage = coverImage;
    this.tabLayout = tabLayout;
    this.composeView = composeView;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }
}

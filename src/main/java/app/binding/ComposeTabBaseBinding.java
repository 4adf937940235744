/*
 * Abstract data-binding base for a tab screen. It holds a ComposeView, two icons, a pager, a
 * ConstraintLayout root and a tab layout as final fields. The concrete subclass maps these views
 * out of the inflated tree and passes them to this constructor in a fixed order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.compose.ui.platform.ComposeView;

import com.dalrarel.basic.ui.views.CustomViewPager2;
import com.dalrarel.basic.ui.views.tablayout.CustomTabLayout;

public abstract class ComposeTabBaseBinding extends androidx.databinding.ViewDataBinding {
   public static final int ROOT_INDEX = 0;
   public final ComposeView composeView;
   public final ImageView leftIcon;
   public final ImageView rightIcon;
   public final CustomViewPager2 viewPager;
   public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
   public final CustomTabLayout tabLayout;

   public ComposeTabBaseBinding(Object dataBindingComponent, View rootComposeView, ComposeView view,
       ImageView imageView, ImageView imageView2, CustomViewPager2 composeViewPager2,
       androidx.constraintlayout.widget.ConstraintLayout layout, CustomTabLayout customTabLayout) {
      // Passing 0 observable fields means nothing here is watched for changes.
      super(dataBindingComponent, rootComposeView, 0);
      this.composeView = view;
      this.leftIcon = imageView;
      this.rightIcon = imageView2;
      this.viewPager = composeViewPager2;
      this.rootLayout = layout;
      this.tabLayout = customTabLayout;
   }
}

/*
 * Abstract data-binding base for a layout with an XComposeView, a CustomTabLayout and a
 * CustomViewPager2, stored by the constructor in final fields in that argument order. DEFAULT_FLAG
 * is a constant 0, and no fields are observed.
 */
package app.binding;

import android.view.View;

import com.dalrarel.basic.ui.compose.XComposeView;
import com.dalrarel.basic.ui.views.CustomViewPager2;
import com.dalrarel.basic.ui.views.tablayout.CustomTabLayout;

public abstract class TabLayoutBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_FLAG;

    public final XComposeView composeView;

    public final CustomTabLayout tabLayout;

    public final CustomViewPager2 viewPager;

    static {
        DEFAULT_FLAG = 0;
    }

    public TabLayoutBinding(final Object bindingComponent, final View root, final XComposeView composeView, final CustomTabLayout tabBar, final CustomViewPager2 pager) {
        super(bindingComponent, root, 0);
        this.composeView = composeView;
        this.tabLayout = tabBar;
        this.viewPager = pager;
    }
}

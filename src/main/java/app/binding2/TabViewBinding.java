/*
 * Abstract binding that exposes an image view, a tab layout and a view pager as final fields set
 * once by the constructor. A subclass such as ImageTabBindingImpl locates the views and passes
 * them in. The 0 sent to the superclass means no observable fields.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.dalrarel.basic.ui.views.CustomViewPager2;
import com.dalrarel.basic.ui.views.tablayout.CustomTabLayout;

public abstract class TabViewBinding extends ViewDataBinding {
    public static final int NONE = 0;

    public TabViewBinding(Object databindingcomponent, View view, ImageView imageview, CustomTabLayout customtablayout, CustomViewPager2 customviewpager2)
    {
        super(databindingcomponent, view, 0);
        imageView = imageview;
        tabLayout = customtablayout;
        viewPager = customviewpager2;
    }

    public final ImageView imageView;
    public final CustomTabLayout tabLayout;
    public final CustomViewPager2 viewPager;

}

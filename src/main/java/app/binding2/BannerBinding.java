/*
 * Abstract binding for a banner layout that holds the pager, its card container and its circle
 * indicator. The views arrive already located through the constructor, and the 0 passed up means
 * the binding observes no fields.
 */
package app.binding2;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dalrarel.basic.ui.views.pager.banner.BannerViewPager2;
import com.dalrarel.basic.ui.views.pager.banner.CircleIndicatorView;

public abstract class BannerBinding extends ViewDataBinding {
    public static final int NONE = 0;

    public BannerBinding(Object databindingcomponent, View view, BannerViewPager2 banner, CardView cardview, CircleIndicatorView circleindicatorview)
    {
        super(databindingcomponent, view, 0);
        bannerPager = banner;
        cardContainer = cardview;
        indicatorView = circleindicatorview;
    }

    /**
     * Reset hook defined by each subclass; BannerBindingImpl implements it as an empty method.
     */
    public abstract void resetBanner();

    public final BannerViewPager2 bannerPager;
    public final CardView cardContainer;
    public final CircleIndicatorView indicatorView;

}

/*
 * Concrete binding for the banner layout. The constructor finds the three views with mapBindings,
 * registers itself on the root and invalidates, after which executeBindings configures the pager
 * and indicator. Dirty state lives in mDirtyFlags and is guarded by this object's lock.
 * invalidateAll sets bit 2, executeBindings takes and clears the flags, and hasPendingBindings
 * reports whether any remain. setVariable accepts only variable id 14.
 */
package app.binding2;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrarel.basic.ui.views.pager.banner.BannerViewPager2;
import com.dalrarel.basic.ui.views.pager.banner.CircleIndicatorView;
import com.live.darling.R;
import com.live.darling.design.view.BannerView;

import com.dalrarel.basic.ui.views.pager.banner.Indicator;
import analytics.DimensionUtils;

public final class BannerBindingImpl extends BannerBinding
{

    /**
     * Bit set of pending rebinds: -1 (all bits) during construction, 2 after invalidateAll, and 0
     * once executeBindings has run.
     */
    public long mDirtyFlags;

    public BannerBindingImpl(DataBindingComponent databindingcomponent, View view)
    {
        // Three slots filled from the layout's binding tags, since no id map is passed: 0 is the
        // card container, 1 the pager and 2 the indicator.
        this(databindingcomponent, view, ViewDataBinding.mapBindings(databindingcomponent, view, 3, null, null));
    }

    // bindings holds the views found once by mapBindings, indexed by binding position
    private BannerBindingImpl(DataBindingComponent databindingcomponent, View view, Object[] bindings)
    {
        super(databindingcomponent, view, (BannerViewPager2)bindings[1], (CardView)bindings[0], (CircleIndicatorView)bindings[2]);
        mDirtyFlags = -1L;
        // Clears the binding tags the layout put on these views, so that later users of the plain
        // view tag see null.
        bannerPager.setTag(null);
        cardContainer.setTag(null);
        indicatorView.setTag(null);
        // Lets data binding find this instance again from the root view, for example through
        // DataBindingUtil.getBinding.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings()
    {
        long l = 0L;
        synchronized(this)
        {
            // The flags are copied and cleared under the lock, so an invalidate that arrives while
            // the views are being updated sets a fresh bit and triggers another pass instead of
            // being lost.
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        long l1 = l & 2L;
        if(l1 != 0L)
        {
            BannerViewPager2 pager = bannerPager;
            View rootView = getRoot();
            View indicator;
            // The search starts at the root of this layout, so only a view with this id inside
            // this layout can match.
            if(rootView != null)
                indicator = rootView.findViewById(R.id.banner_indicator);
            else
                indicator = null;
            // If the view is missing or lacks Indicator, it is ignored and the pager keeps
            // its current indicator.
            if(indicator instanceof Indicator) {
                pager.setIndicator((Indicator)indicator);
            }
            BannerViewPager2 pager1 = bannerPager;
            // The pager auto-scrolls every 4000 ms, which is 4 seconds.
            Number num = 4000L;
            if(num != null) {
                pager1.setScrollIntervalInMillis(num.longValue());
            }
            CircleIndicatorView circleIndicator = indicatorView;
            // Both colours are resolved through the indicator view's context at bind time.
            Number num2 = ViewDataBinding.getColorFromResource(circleIndicator, R.color.indicator_unselected);
            Number num3 = ViewDataBinding.getColorFromResource(indicatorView, R.color.indicator_selected);
            Number num4 = 4;
            Number num5 = 6;
            Number num6 = 5;
            if(num2 != null) {
                circleIndicator.setUnselectedColor(num2.intValue());
            }
            if(num3 != null) {
                circleIndicator.setSelectedColor(num3.intValue());
            }
            if(num4 != null) {
                // Sizes are given in dp, converted to pixels and truncated to int: 4 dp for
                // unselected dots, 6 dp for the selected one and 5 dp of spacing.
                circleIndicator.setIndicatorLength((int)DimensionUtils.dpToPx(num4.intValue()));
            }
            if(num5 != null) {
                circleIndicator.setIndicatorSelectedLength((int)DimensionUtils.dpToPx(num5.intValue()));
            }
            if(num6 != null) {
                circleIndicator.setIndicatorSpace((int)DimensionUtils.dpToPx(num6.intValue()));
            }
        }
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized(this)
        {
            if(mDirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll()
    {
        synchronized(this)
        {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int j)
    {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj)
    {
        boolean flag = true;
        // Id 14 is the only variable id that returns true. The value is cast to BannerView, which
        // throws if it is another type, but it is not stored, so setting it triggers no rebind.
        if(14 == i) {
            BannerView bannerview = (BannerView)obj;
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    @Override
    public final void resetBanner() {
    }
}

package app.gift.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.dalrarel.live.gift.common.view.SlideIndicatorViewPager2;
import com.dalrarel.live.gift.panel.viewmodel.GiftPanelViewModel;
import gift.panel.GiftTabsFragment;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding base for a gift panel layout. It exposes a ViewPager2 for pages, a
 * slide-indicator pager and a LinearLayout container, and holds a GiftTabsFragment and a
 * GiftPanelViewModel set through the abstract setters. It passes one observable local field to
 * ViewDataBinding, so a subclass may register one LiveData.
 */
public abstract class GiftPanelBinding extends ViewDataBinding {

    public static final int DEFAULT_VARIANT = 0;

    public GiftTabsFragment pageInfo;

    public GiftPanelViewModel viewModel;
    public final SlideIndicatorViewPager2 indicatorPager;
    public final ViewPager2 giftPager;
    public final LinearLayout indicatorContainer;

    public GiftPanelBinding(Object obj, View view, ViewPager2 viewPager2, SlideIndicatorViewPager2 slideIndicatorViewPager2, LinearLayout linearLayout) {
        super(obj, view, 1);
        this.giftPager = viewPager2;
        this.indicatorPager = slideIndicatorViewPager2;
        this.indicatorContainer = linearLayout;
    }

    public abstract void setPageInfo(GiftTabsFragment giftPanelFragment2);

    public abstract void setViewModel(GiftPanelViewModel giftPanelViewModel);
}

/*
 * Click handler bound to one indicator position. It switches the indicator's ViewPager2 to that
 * page, or runs the indicator's repeat callback when that page is already shown.
 */
package app.gift.listeners;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.dalrarel.live.gift.common.view.SlideIndicatorViewPager2;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class IndicatorClickListener implements View.OnClickListener {
    public final SlideIndicatorViewPager2 indicator;
    public final int position;

    public IndicatorClickListener(SlideIndicatorViewPager2 indicator, int position) {
        this.indicator = indicator;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        SlideIndicatorViewPager2 slideIndicatorViewPager2 = indicator;
        ViewPager2 viewPager = slideIndicatorViewPager2.getViewPager();
        boolean isCurrent = false;
        int i = position;
        // A null pager counts as not current. The pager is looked up again before switching, and
        // if it is still null the click does nothing.
        if (viewPager != null && viewPager.getCurrentItem() == i) {
            isCurrent = true;
        }
        // Clicking the page that is already shown triggers the repeat callback instead of switching
        if (isCurrent) {
            Function1<View, Unit> clickOnRepeat = slideIndicatorViewPager2.getClickOnRepeat();
            if (clickOnRepeat != null) {
                // The indicator view itself is passed to the callback; with no callback set, the
                // click is ignored.
                clickOnRepeat.invoke(slideIndicatorViewPager2);
                return;
            }
            return;
        }
        ViewPager2 viewPager2 = slideIndicatorViewPager2.getViewPager();
        if (viewPager2 != null) {
            viewPager2.setCurrentItem(i);
        }
    }
}

/*
 * Tab click listener whose onTabClick does nothing when a tab is clicked.
 */
package app.home;

import com.live.darling.design.view.LottieTabLayout;

public final class NoopTabSelectedListener implements LottieTabLayout.OnTabClickListener {
    @Override
    public final void onTabClick() {

    }
}

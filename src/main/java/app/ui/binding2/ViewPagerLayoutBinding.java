/*
 * View binding that holds a ConstraintLayout root together with a CustomViewPager2 and an
 * XComposeView from the same layout; it is built from views already located, and getRoot returns
 * the root.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalrarel.basic.ui.compose.XComposeView;
import com.dalrarel.basic.ui.views.CustomViewPager2;

public final class ViewPagerLayoutBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomViewPager2 viewPager;

    @NonNull
    public final XComposeView composeView;

    /**
     * Nothing is looked up or checked here, so callers must pass non-null views.
     */
    public ViewPagerLayoutBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull CustomViewPager2 viewPager,
                                  @NonNull XComposeView composeView) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.composeView = composeView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}

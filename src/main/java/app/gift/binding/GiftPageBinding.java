/*
 * Abstract binding base for a gift page layout. It exposes a frame container, a fading-edge
 * recycler and a nested scroll container, holds a GiftPanelFragment set through setListData, and
 * passes zero observable local fields to ViewDataBinding.
 */
package app.gift.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

import com.dalrarel.live.gift.common.view.FadingEdgeRecyclerView;
import gift.panel.GiftPanelFragment;
import androidx.databinding.ViewDataBinding;

public abstract class GiftPageBinding extends ViewDataBinding {

    public static final int DEFAULT_VARIANT = 0;

    public GiftPanelFragment listData;
    public final FadingEdgeRecyclerView giftRecycler;

    public final NestedScrollView scrollContainer;

    public final FrameLayout panelContainer;

    public GiftPageBinding(Object obj, View view, FrameLayout frameLayout, FadingEdgeRecyclerView fadingEdgeRecyclerView, NestedScrollView scrollContainer) {
        super(obj, view, 0);
        this.panelContainer = frameLayout;
        this.giftRecycler = fadingEdgeRecyclerView;
        this.scrollContainer = scrollContainer;
    }

    public abstract void setListData(GiftPanelFragment giftPanelFragment);
}

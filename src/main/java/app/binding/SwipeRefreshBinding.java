/*
 * Abstract data-binding base for a layout with a swipe-refresh container, a RecyclerView and a
 * ComposeView, each stored in a final field by the constructor. Implementations must provide
 * refresh(). DEFAULT_FLAG is a constant 0, and no fields are observed.
 */
package app.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrarel.basic.ui.views.FixHorizontalScrollSwipeRefreshLayout;

public abstract class SwipeRefreshBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_FLAG;

    public final FixHorizontalScrollSwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    public final ComposeView composeView;

    static {
        DEFAULT_FLAG = 0;
    }

    public SwipeRefreshBinding(final Object bindingComponent, final View root, final FixHorizontalScrollSwipeRefreshLayout sl, final RecyclerView recycleView, final ComposeView frag_with_compose) {
        super(bindingComponent, root, 0);
        this.swipeRefresh = sl;
        this.recyclerView = recycleView;
        this.composeView = frag_with_compose;
    }

    public abstract void refresh();
}

/*
 * Holds a refresh layout and the RecyclerView inside a data-bound layout; it declares no bindable
 * variables, so it only exposes the views that a subclass located.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrarel.basic.ui.views.FixHorizontalScrollSwipeRefreshLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseRefreshListBinding extends ViewDataBinding {
    public static final int VIEW_ID_DEFAULT = 0;

    public final FixHorizontalScrollSwipeRefreshLayout refreshLayout;

    public final RecyclerView recyclerView;

    public BaseRefreshListBinding(View root, RecyclerView recyclerView,
                                  FixHorizontalScrollSwipeRefreshLayout refreshLayout, Object viewTag) {
        // Zero local observable fields, because nothing in this binding watches a data object.
        super(viewTag, root, 0);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

}

/*
 * Abstract data-binding base that keeps the layout's FadingEdgeRecyclerView and observes no local
 * fields, as the 0 passed to ViewDataBinding shows.
 */
package ui.privilege;

import android.view.View;

import com.dalrarel.basic.ui.views.FadingEdgeRecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class FadingListItemBinding extends ViewDataBinding {
    public static final int version;
    public final FadingEdgeRecyclerView fadingList;

    static {
        version = 0;
    }

    public FadingListItemBinding(Object bindingComponent, View view, FadingEdgeRecyclerView fadingEdgeRecyclerView) {
        super(bindingComponent, view, 0);
        this.fadingList = fadingEdgeRecyclerView;
    }
}

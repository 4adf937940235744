/*
 * Abstract data binding for a layout whose only held view is a fading-edge RecyclerView; its
 * static inflate builds the concrete FadingRecyclerItemBinding with a null binding component.
 */
package app.chat2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalrarel.basic.ui.views.FadingEdgeRecyclerView;

import androidx.databinding.ViewDataBinding;

import com.live.darling.R;

public abstract class FadingRecyclerBinding extends ViewDataBinding {

    public static final int    DEFAULT_FLAGS = 0;

    public final FadingEdgeRecyclerView list;

    public FadingRecyclerBinding(Object bindingComponent, View root, FadingEdgeRecyclerView list) {
        super(bindingComponent, root, DEFAULT_FLAGS);
        this.list = list;
    }

    /** The room's public-message list (layout fragment_room_public_msg), bound without a binder mapper. */
    public static FadingRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens below, so the inflated
        // root rather than the parent is what gets bound.
        View root = inflater.inflate(R.layout.lm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FadingRecyclerItemBinding(null, root);
    }
}

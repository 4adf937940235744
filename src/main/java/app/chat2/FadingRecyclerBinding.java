package app.chat2;

import android.view.View;

import com.dalrarel.basic.ui.views.FadingEdgeRecyclerView;

import androidx.databinding.ViewDataBinding;

/**
 * Base exposing the fading-edge list. FadingRecyclerItemBinding turns its bottom fading off.
 */
public abstract class FadingRecyclerBinding extends ViewDataBinding {

    public static final int    DEFAULT_FLAGS = 0;

    public final FadingEdgeRecyclerView list;

    public FadingRecyclerBinding(Object bindingComponent, View root, FadingEdgeRecyclerView list) {
        super(bindingComponent, root, DEFAULT_FLAGS);
        this.list = list;
    }
}

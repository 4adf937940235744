package app.chat2;

import android.view.View;

import com.dalrarel.basic.ui.views.FadingEdgeRecyclerView;

import m4.k_2;

/**
 * Base exposing the fading-edge list. FadingRecyclerItemBinding turns its bottom fading off.
 */
public abstract class FadingRecyclerBinding extends k_2 {

    public static final int    DEFAULT_FLAGS = 0;

    public final FadingEdgeRecyclerView list;

    public FadingRecyclerBinding(Object bindingComponent, View root, FadingEdgeRecyclerView list) {
        super(bindingComponent, root, DEFAULT_FLAGS);
        this.list = list;
    }
}

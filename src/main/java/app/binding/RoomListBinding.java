package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the single RecyclerView for layouts built on this base.
 */
public abstract class RoomListBinding extends ViewDataBinding {

public final RecyclerView recyclerView;

public RoomListBinding(Object bindingComponent, View root,
        RecyclerView recyclerView) {
    super(bindingComponent, root, 0);
    this.recyclerView = recyclerView;
}

}

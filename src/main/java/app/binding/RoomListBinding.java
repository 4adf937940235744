/*
 * Abstract data-binding base that exposes a RecyclerView and reserves no observable field slots.
 * Its static inflate builds the layout with no parent and wraps it in RecyclerBinding with a null
 * binding component.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class RoomListBinding extends ViewDataBinding {

public final RecyclerView recyclerView;

public RoomListBinding(Object bindingComponent, View root,
        RecyclerView recyclerView) {
    super(bindingComponent, root, 0);
    this.recyclerView = recyclerView;
}

/** The search result list's binding over its layout (res/layout/wi.xml, a RecyclerView). */
public static RoomListBinding inflate(android.view.LayoutInflater inflater) {
    return new RecyclerBinding(null, inflater.inflate(com.live.darling.R.layout.wi, null, false));
}

}

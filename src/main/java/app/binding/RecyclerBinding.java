/*
 * Data-binding implementation for a layout whose only bound view is a RecyclerView. It tracks one
 * dirty bit, set by invalidateAll, and observes no fields; its binding pass only clears that bit.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.live.darling.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class RecyclerBinding extends RoomListBinding {

public long dirtyFlags = -1L;

public RecyclerBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks root for one tagged view and returns a one-slot array, and slot 0 is the
    // RecyclerView handed to the base class.
    super(bindingComponent, root,
    (RecyclerView) androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
    );
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
}

@Override
public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
}

@Override
public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
}

@Override
public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
        return variableSet;
}

@Override
protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
}

@Override
protected final void executeBindings() {
    synchronized(this) {
        // Nothing is bound, so the pass only clears the pending flag, which makes
        // hasPendingBindings return false.
        dirtyFlags = 0L;
    }
}
}

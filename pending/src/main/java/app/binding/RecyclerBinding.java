package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.live.darling.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding with no variables. e() only clears the flags, and bit 0x1 marks a full rebind.
 */
public final class RecyclerBinding extends RoomListBinding {

public long dirtyFlags = -1L;

public RecyclerBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root,
    (RecyclerView) androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
    );
    this.recyclerView.setTag(null);
    root.setTag(R.id.ao, this);
    l();
}

@Override
public final void l() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    q();
}

@Override
public final boolean j() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
}

@Override
public final boolean t(int variableId, Object variable)  {
    boolean variableSet = true;
        return variableSet;
}

@Override
public final boolean o(int localFieldId, int fieldId, Object object) {
    return false;
}

@Override
public final void e() {
    synchronized(this) {
        dirtyFlags = 0L;
    }
}
}

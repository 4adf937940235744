/*
 * Concrete binding for the RecyclerView layout. The constructor maps the view, clears its tag and
 * schedules a first bind. Nothing is bound to it, so executeBindings only clears the dirty flags
 * that invalidateAll sets, and hasPendingBindings reports whether any are left.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.live.darling.R;

public final class BagPropsBindingImpl extends BagPropsBinding {

    public long dirtyFlags;

    public BagPropsBindingImpl(@NonNull final androidx.databinding.DataBindingComponent _bindingComponent, @NonNull final View viewRoot) {
        // mapBindings is asked for one slot with no id map, and slot 0 must hold a RecyclerView or
        // the cast throws.
        super(_bindingComponent, viewRoot, (RecyclerView) androidx.databinding.ViewDataBinding.mapBindings(_bindingComponent, viewRoot, 1, null, null)[0]);
        // -1 marks every bit dirty until invalidateAll, called at the end of the constructor,
        // replaces it with 1.
        this.dirtyFlags = -1L;
        final RecyclerView recyclerView = this.recyclerView;
        recyclerView.setTag(null);
        setRootTag(viewRoot);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0 ? true : false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        return true;
    }
}

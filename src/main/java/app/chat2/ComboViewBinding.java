/*
 * Binds the combo view layout, which has no variables. The constructor maps one view, clears its
 * tag and forces a first rebind, and executeBindings only clears the dirty mask.
 */
package app.chat2;

import android.view.View;

import com.dalrarel.feature.live.chat.ui.view.ComboView;
import com.live.darling.R;
import androidx.databinding.ViewDataBinding;

public final class ComboViewBinding extends ViewComboBinding {

    /**
     * Starts at -1, all bits set, so bindings count as pending even before invalidateAll runs.
     */
    public long dirtyFlags = -1;

    public ComboViewBinding(androidx.databinding.DataBindingComponent bindings, View view) {
        // mapBindings collects one view; index 0 is cast to ComboView and handed to the
        // superclass, so the cast fails if the layout holds another type there.
        super(bindings, view, (ComboView) androidx.databinding.ViewDataBinding.mapBindings(bindings, view, 1, null, null)[0]);
        this.combo.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {

        synchronized (this) {
            // Bit 1 is the only flag; any nonzero mask makes hasPendingBindings report true until
            // executeBindings zeroes it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {

        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }
}

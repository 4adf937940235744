package app.chat2;

import android.view.View;

import com.dalrarel.feature.live.chat.ui.view.ComboView;
import com.live.darling.R;
import androidx.databinding.ViewDataBinding;

public final class ComboViewBinding extends ViewComboBinding {

    public long dirtyFlags = -1;

    public ComboViewBinding(androidx.databinding.DataBindingComponent bindings, View view) {
        super(bindings, view, (ComboView) androidx.databinding.ViewDataBinding.mapBindings(bindings, view, 1, null, null)[0]);
        this.combo.setTag(null);
        view.setTag(R.id.ao, this);
        l();
    }

    @Override
    public final boolean j() {

        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void l() {

        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        q();
    }

    /**
     * There are no expressions to evaluate, and clearing the flags is all that stops j() from
     * reporting pending work.
     */
    @Override
    public final void e() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean t(int variableId, Object variable) {

        // Every variable id is accepted and none is stored.
        return true;
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {

        return false;
    }
}

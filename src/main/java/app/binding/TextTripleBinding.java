/*
 * Binds a ProfileCardFragment to two labels by giving each a click action. setModel stores the
 * model and sets flag 1, and invalidateAll sets flag 2. When either flag is set, executeBindings
 * gives the first label the model's locationClick and the second label its detailClick.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.live.darling.R;

import app.webview.ViewActions;
import app.discover.ProfileCardFragment;
import input.ViewClickHolder;

public final class TextTripleBinding extends TextPairBinding {

    /**
     * Puts the views with ids jb, qcc and ugg into slots 3, 4 and 5, while slots 1 and 2 hold the
     * two bound labels.
     */
    public static final SparseIntArray viewIndexMap;

    public long dirtyFlags;

    static {
        final SparseIntArray viewIdMapper = new SparseIntArray();
        viewIndexMap = viewIdMapper;
        viewIdMapper.put(R.id.jb, 3);
        viewIdMapper.put(R.id.qcc, 4);
        viewIdMapper.put(R.id.ugg, 5);
    }

    public TextTripleBinding(@NonNull final androidx.databinding.DataBindingComponent _bindingComponent, @NonNull final View viewRoot) {
        // Six slots: slot 0 is the root ConstraintLayout, slots 1 and 2 are the labels, and slots
        // 3 to 5 are the id-mapped views.
        this(_bindingComponent, viewRoot, androidx.databinding.ViewDataBinding.mapBindings(_bindingComponent, viewRoot, 6, null, TextTripleBinding.viewIndexMap));
    }

    private TextTripleBinding(final androidx.databinding.DataBindingComponent _bindingComponent, final View viewRoot, final Object[] bindings) {
        super(_bindingComponent, viewRoot, (TextView) bindings[1], (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        TextTripleBinding.this.firstLabel.setTag(null);
        TextTripleBinding.this.secondLabel.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(viewRoot);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        ViewClickHolder viewActions;
        long dirtyFlags;
        ViewClickHolder onClickBind2;
        // Flags are taken and zeroed under the lock, so a concurrent setModel re-marks the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ProfileCardFragment model = this.model;
        viewActions = null;
        onClickBind2 = null;
        // bit 0: model changed, bit 1: full rebind
        long changed = 3L;
        // With a null model both holders stay null, so each label receives a null holder.
        if ((changed &= dirtyFlags) != 0 && model != null) {
            viewActions = model.detailClick;
            onClickBind2 = model.locationClick;
        }
        // firstLabel gets locationClick and secondLabel gets detailClick.
        if (changed != 0L) {
            ViewActions.setClickAction(TextTripleBinding.this.firstLabel, onClickBind2);
            ViewActions.setClickAction(TextTripleBinding.this.secondLabel, viewActions);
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
            // Flag 2 alone matches the 3 mask, forcing both click actions to be written.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        boolean ret = false;
        // 14 is the only accepted variable id, for model.
        if (14 == variableId) {
            this.setModel((ProfileCardFragment) value);
            ret = true;
        }
        return ret;
    }

    @Override
    public void setModel(@Nullable final ProfileCardFragment model) {
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }
}

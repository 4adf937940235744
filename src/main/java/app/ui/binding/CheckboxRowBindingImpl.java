/*
 * Binds a checkbox row layout that has no variables. The static id map places views into fixed
 * slots, the constructor wires those slots into the base class, and a binding pass only clears the
 * dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.live.darling.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class CheckboxRowBindingImpl extends CheckboxRowBinding  {
    /**
     * Maps view ids to slots 1 to 3 of the mapBindings array; slot 0 is the root.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();

        viewIdMap = sparseIntArray;
        int i10 = R.id.sw_receive_call;
        sparseIntArray.put(i10, 1);
        int i11 = R.id.ge_btn_send_call_gift_count;
        sparseIntArray.put(i11, 2);
        int i12 = R.id.divider;
        sparseIntArray.put(i12, 3);
    }

    public CheckboxRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4,  null, CheckboxRowBindingImpl.viewIdMap));
    }


    private CheckboxRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {

        // Slot 2 (gift-count id) becomes firstCheckBox, slot 1 (receive-call id) becomes
        // secondCheckBox, and slot 3 (divider id) becomes icon.
        super(bindingComponent, root,
                (CheckBox) bindings[2],
                (CheckBox) bindings[1],
                (ImageView) bindings[3]);
        dirtyFlags = -1L;

        ((LinearLayout) bindings[0]).setTag(null);


        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }


    @Override
    public final boolean setVariable(int index, Object vm) {
        // Accepts any index and stores nothing, because there is nothing to bind.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

}

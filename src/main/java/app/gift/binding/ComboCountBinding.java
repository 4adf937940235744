/*
 * Shows an Integer count as text inside a badge layout. Setting the count marks a dirty bit and
 * asks for a rebind. executeBindings then takes and clears the flags under the object lock, and
 * writes the text only when the count bit or the invalidateAll bit is set. No LiveData is
 * observed, so changes arrive only through setCount or setVariable.
 */
package app.gift.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.adapter.BannerBindingAdapter;
import com.live.darling.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ComboCountBinding extends CountBinding {

    // Bit set of the bindings that still have to be executed
    public long mDirtyFlags;

    public ComboCountBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings collects two tagged views. Index 0 is the badge RelativeLayout and index 1
        // is the count TextView, in the order the private constructor casts them.
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, null));
    }

    private ComboCountBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (RelativeLayout) bindings[0], (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.badgeLayout.setTag((Object) null);
        this.countText.setTag((Object) null);
        setRootTag(view);
        // invalidateAll replaces the -1 set above with bit 4 alone, which executeBindings treats
        // as a full refresh.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is never a field change to handle, so this always reports
        // false.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variable id 9 goes to setCount and id 1 is accepted as a BannerBindingAdapter. Any other
        // id returns false, which tells the caller the variable was not handled.
        if (9 == variableId) {
            setCount((Integer) variable);
        } else if (1 != variableId) {
            return false;
        } else {
            BannerBindingAdapter bannerBindingAdapter = (BannerBindingAdapter) variable;
        }
        return true;
    }

    @Override
    public final void setCount(Integer num) {
        this.countValue = num;
        synchronized (this) {
            // Bit 1 records a count change; executeBindings tests it together with bit 4.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final void refreshCount() {
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Integer num = this.countValue;
        String str = null;
        // Mask 5 covers bit 1 (count set) and bit 4 (invalidateAll). A null count is shown as "0"
        // and a count of 12 as "12".
        if ((dirtyFlags & 5) != 0) {
            str = String.valueOf(num == null ? 0 : num.intValue());
        }
        if ((dirtyFlags & 5) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, str);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}

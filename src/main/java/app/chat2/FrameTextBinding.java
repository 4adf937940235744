/*
 * Binds a notice row: a FrameLayout with a gradient background around a TextView that shows a
 * RoomNotice's content. Setting variable id 13 stores the notice and raises bit 1, and
 * invalidateAll raises bit 2. executeBindings redraws the background only for bit 2, and the text
 * for either bit.
 */
package app.chat2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.chat4.RoomNotice;
import app.ui.drawable.GradientBackgrounds;
import com.live.darling.R;
import androidx.databinding.ViewDataBinding;

public final class FrameTextBinding extends ViewTextBinding {

    public final FrameLayout frame;

    public long dirtyFlags = -1;

    public FrameTextBinding(androidx.databinding.DataBindingComponent bindings, View view) {
        // Two views are mapped: index 0 is the frame and index 1 is the text.
        this(bindings, view, androidx.databinding.ViewDataBinding.mapBindings(bindings, view, 2, null, null));
    }

    // The views are looked up before the superclass is constructed.
    private FrameTextBinding(androidx.databinding.DataBindingComponent bindings, View view, Object[] roots) {
        super(bindings, view, (TextView) roots[1]);
        this.frame = (FrameLayout) roots[0];
        this.frame.setTag(null);
        this.text.setTag(null);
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
            // Bit 2 means a full refresh; 2 & 3 is nonzero, so a full refresh also rebinds the
            // text.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        RoomNotice item = this.item;
        String itemContent = null;

        // Mask 3 covers bit 1 (item set) and bit 2 (full refresh); with a null item, itemContent
        // stays null and the text is set to null.
        if ((dirtyFlags & 3L) != 0) {
            if (item != null) {

                itemContent = item.getContent();
            }
        }

        if ((dirtyFlags & 2L) != 0) {
            // The background depends on no variable, so it is applied only on a full refresh (bit
            // 2), not when the item alone changes.
            GradientBackgrounds.applyGradient(frame, 8, null, null, null, ViewDataBinding.getColorFromResource(frame, R.color.tw), null, null, null, null, null, null, null, null, null);
        }

        if (((dirtyFlags & 3L) != 0)) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, itemContent);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {

        // Any other id returns false, telling the caller this layout has no such variable.
        if (13 == variableId) {
            this.item = (RoomNotice) variable;
            {
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                notifyPropertyChanged(13);
                requestRebind();

                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }
}

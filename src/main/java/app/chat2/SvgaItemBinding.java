/*
 * Concrete binding for a layout with no bound variables. A static table maps eight view ids to
 * slots in the nine-entry array from mapBindings, and the constructor hands seven of those views
 * to SvgaRoomBinding. Binding only clears the dirty mask.
 */
package app.chat2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.darling.R;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.databinding.ViewDataBinding;

public final class SvgaItemBinding extends SvgaRoomBinding {

    /**
     * Maps a view id to its slot in the mapped array; slot 0 is the root LinearLayout, which is
     * found as the root and needs no entry.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.wi7, 1);
        VIEW_IDS.put(R.id.h0, 2);
        VIEW_IDS.put(2131361970, 3);
        VIEW_IDS.put(R.id.j2, 4);
        VIEW_IDS.put(R.id.p6, 5);
        VIEW_IDS.put(R.id.yp, 6);
        VIEW_IDS.put(R.id.ln, 7);
        VIEW_IDS.put(R.id.az, 8);
    }

    public long dirtyFlags = -1;

    public SvgaItemBinding(androidx.databinding.DataBindingComponent bindings, View view) {
        // Nine slots: the root at 0 plus the eight ids listed in VIEW_IDS.
        this(bindings, view, androidx.databinding.ViewDataBinding.mapBindings(bindings, view, 9, null, VIEW_IDS));
    }

    // The views are looked up before the superclass is constructed.
    private SvgaItemBinding(androidx.databinding.DataBindingComponent bindings, View view, Object[] roots) {
        // Slots follow VIEW_IDS: 8 is the SVGA view, 2 the image, 3 the check box, 7 the overlay
        // image, 5 the badge text, 6 the divider and 1 the label; slot 4 is a FrameLayout read
        // below but not kept.
        super(bindings, view, (SVGAImageView) roots[8], (ImageView) roots[2], (CheckBox) roots[3], (ImageView) roots[7], (TextView) roots[5], (View) roots[6], (TextView) roots[1]);
        FrameLayout layout = (FrameLayout) roots[4];
        ((LinearLayout) roots[0]).setTag(null);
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
            // Bit 1 is the only flag, raised again by each invalidateAll and cleared by
            // executeBindings.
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

        // Returns true for any id, though no variable is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

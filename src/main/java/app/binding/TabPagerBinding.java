/*
 * Binds a layout holding an XComposeView, a CustomTabLayout and a CustomViewPager2, with no
 * bindable variables. It therefore only locates the views and keeps the dirty-flag bookkeeping
 * that ViewDataBinding expects.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.dalrarel.basic.ui.compose.XComposeView;
import com.dalrarel.basic.ui.views.CustomViewPager2;
import com.dalrarel.basic.ui.views.tablayout.CustomTabLayout;
import com.live.darling.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class TabPagerBinding extends TabLayoutBinding {

    /**
     * All three child views are found by id into slots 1 to 3, and slot 0 is the root
     * LinearLayout.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        TabPagerBinding.VIEWS_WITH_IDS.put(R.id.ig, 1);
        TabPagerBinding.VIEWS_WITH_IDS.put(R.id.nl, 2);
        TabPagerBinding.VIEWS_WITH_IDS.put(R.id.wyy, 3);
    }

    public long mDirtyFlags = -1L;

    public TabPagerBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, TabPagerBinding.VIEWS_WITH_IDS));
    }

    private TabPagerBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (XComposeView) bindings[1], (CustomTabLayout) bindings[2], (CustomViewPager2) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // Nothing is bound here, so a pass only clears the flag, after which
            // hasPendingBindings returns false.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0x0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, because there is no variable to track separately.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // Returns true for every variable id without storing a value.
        return true;
    }
}

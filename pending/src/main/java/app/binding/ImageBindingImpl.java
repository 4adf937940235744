package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.dalrarel.basic.ui.image.NImageView;
import com.live.darling.R;

public final class ImageBindingImpl extends ImageBinding {

    public long dirtyFlags;

    public ImageBindingImpl(@NonNull final androidx.databinding.DataBindingComponent _bindingComponent, @NonNull final View viewRoot) {
        super(_bindingComponent, viewRoot, (NImageView) androidx.databinding.ViewDataBinding.mapBindings(_bindingComponent, viewRoot, 1, null, null)[0]);
        this.dirtyFlags = -1L;
        final NImageView imageView = this.imageView;
        imageView.setTag(null);
        viewRoot.setTag(R.id.ao, this);
        this.l();
    }

    /**
     * Only clears the flags; the image view is never written here.
     */
    @Override
    public final void e() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            return this.dirtyFlags != 0 ? true : false;
        }
    }

    @Override
    public final void l() {
        synchronized (this) {
            // The single bit 1 marks a full rebind.
            this.dirtyFlags = 1;
        }
        this.q();
    }

    @Override
    public final boolean o(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }

    @Override
    public final boolean t(final int variableId, final Object value) {
        return true;
    }
}

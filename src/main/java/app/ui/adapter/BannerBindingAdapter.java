/*
 * Binds numeric items into CountBinding rows inflated from R.layout.c2.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.live.darling.R;

import app.adapter.BindingAdapter;

import app.gift.binding.CountBinding;

import androidx.databinding.ViewDataBinding;

import androidx.viewbinding.ViewBinding;

public final class BannerBindingAdapter extends BindingAdapter {
    @Override
    public final void bindItem(ViewBinding viewBinding, int position, Object item) {
        CountBinding countBinding = (CountBinding) viewBinding;
        // The item must be a Number: a Long is narrowed by intValue, and a null item throws.
        int intValue = ((Number) item).intValue();
        countBinding.refreshCount();
        countBinding.setCount(intValue);
    }

    @Override
    public final ViewBinding createBinding(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false, so the parent only supplies layout parameters and the caller adds
        // the view.
        return (CountBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.c2, viewGroup, false);

    }
}

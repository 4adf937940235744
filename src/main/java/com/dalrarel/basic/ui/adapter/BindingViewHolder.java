package com.dalrarel.basic.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final ViewDataBinding binding;
    
    /**
     * The item view is the binding's root, so binding must not be null.
     */
    public BindingViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    // No binding is available here, so construction always fails
    public BindingViewHolder() {
        this(null);
    }
}

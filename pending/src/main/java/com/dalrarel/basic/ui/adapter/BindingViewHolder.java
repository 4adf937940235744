package com.dalrarel.basic.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import m4.k_2;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final k_2 binding;
    
    /**
     * The item view is taken from binding.e, so binding must not be null.
     */
    public BindingViewHolder(k_2 binding) {
        super(binding.e);
        this.binding = binding;
    }

    // No binding is available here, so construction always fails
    public BindingViewHolder() {
        this(null);
    }
}

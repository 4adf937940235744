/*
 * Binds banner pictures into one fixed item layout. Each bind finds the banner image view, sets
 * center-crop scaling, and picks the thumbnail or large URL according to the adapter's selected
 * flag. It then starts an animated bitmap load with a placeholder and attaches a click listener
 * carrying the adapter and the item. The concrete adapter must be app.preload.BannerAdapter, and
 * every item must be a BannerInfo.
 */
package com.dalrarel.basic.ui.adapter;

import android.widget.ImageView;

import app.preload.BannerClickListener;

import com.dalrarel.basic.ui.image.NImageView;
import com.live.darling.R;
import com.live.darling.data.model.common.BannerInfo;

import app.imageloader.ImageLoader;

import androidx.databinding.ViewDataBinding;

public abstract class BannerAdapter<T> extends BaseListAdapter<T> {
    public BannerAdapter() {
        super(null);
    }
    
    @Override
    public final int getLayoutId(int position) {
        return R.layout.sp;
    }
    
    @Override
    public final void bindData(int position, T item, ViewDataBinding binding) {
        // Only app.preload.BannerAdapter can bind; any other subclass fails this cast.
        app.preload.BannerAdapter adapter = (app.preload.BannerAdapter) this;
        NImageView ivBanner = (NImageView) binding.getRoot().findViewById(R.id.q1);
        ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
        ivBanner.setScaleType(scaleType);
        BannerInfo data = (BannerInfo) item;
        // When selected is true the thumbnail URL is loaded; otherwise the large image is loaded.
        String avatar = adapter.selected ? data.getThumb() : data.getLarge();
        ImageLoader imageLoader = ivBanner.imageLoader;
        imageLoader.setUrl(avatar);
        // A set selectedPosition is used as the placeholder drawable id. If the chosen value is 0,
        // the loader's existing placeholder is left in place.
        int finalPlaceHolder = (adapter.selectedPosition != null) ? adapter.selectedPosition : R.drawable.fn;
        if ((finalPlaceHolder != 0)) {
            imageLoader.placeholderResId = finalPlaceHolder;
        }
        imageLoader.animate = true;
        imageLoader.asBitmap = true;
        imageLoader.load();
        ivBanner.setOnClickListener(new BannerClickListener(adapter, data));
    }
}

/*
 * Click listener bound to one banner: any click passes that banner to the adapter's click
 * callback, whichever view was clicked.
 */
package app.preload;

import android.view.View;

import com.live.darling.data.model.common.BannerInfo;

public final class BannerClickListener implements View.OnClickListener {
    public final BannerInfo banner;
    public final BannerAdapter adapter;

    public BannerClickListener(BannerAdapter adapter, BannerInfo banner) {
        this.adapter = adapter;
        this.banner = banner;
    }

    @Override
    public void onClick(View view) {
        adapter.onClickCallback.invoke(banner);
    }
}

/*
 * Banner adapter for BannerInfo items that starts selected with no selected position. It keeps the
 * click handler that BannerClickListener invokes with the clicked banner.
 */
package app.preload;

import com.live.darling.data.model.common.BannerInfo;
import com.live.darling.design.view.BannerClickHandler;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class BannerAdapter extends com.dalrarel.basic.ui.adapter.BannerAdapter<BannerInfo> {
    public boolean selected = true;
    public Integer selectedPosition;

    public final Function1<? super BannerInfo, Unit> onClickCallback;

    public BannerAdapter(BannerClickHandler function1) {
        onClickCallback = function1;
    }
}

/*
 * Implements a gift tab page by forwarding each call to the provider returned by
 * Analytics.provider(). The provider's app name serves as the tab id, its version as the title and
 * its state view as the tab view. getPresenter reads seven style values from the provider's
 * DialogUiConfig.
 */
package app.gift2;

import android.content.Context;
import android.view.View;

import zalnozo.GiftTabPage;
import zalnozo.GiftTabPresenter;

public final class DelegatingProvider implements GiftTabPage {
    @Override
    public final String getTabId() {
        return Analytics.provider().getAppName();
    }

    @Override
    public final String getTitle() {
        return Analytics.provider().getVersion();
    }

    @Override
    public final View createView(Context context) {
        return Analytics.provider().createStateView(context);
    }

    @Override
    public final GiftTabPresenter getPresenter() {
        // Analytics.provider() and getConfig() are called again for each argument. A new presenter
        // is built on every call and reflects the provider at that moment.
        return new GiftTabPresenter(
            Analytics.provider().getConfig().getTabNormalColor(),
            Analytics.provider().getConfig().getTabSelectedColor(),
            Analytics.provider().getConfig().getGiftSelectedColor(),
            Analytics.provider().getConfig().getBagNormalDrawable(),
            Analytics.provider().getConfig().getBagSelectDrawable(),
            Analytics.provider().getConfig().getGiftPlaceholderDrawable(),
            Analytics.provider().getConfig().getGiftGoldDrawable()
        );
    }
}

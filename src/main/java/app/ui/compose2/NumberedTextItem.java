/*
 * Reports banner events through o0_2 with the banner's route, this item's text and a source id
 * string: onAdded calls reportBannerShow, onRemoved calls reportBannerClick, and onReset does
 * nothing.
 */
package app.ui.compose2;

import androidx.compose.material3.o0_2;

import app.blur.BannerUrlItem;
import app.blur.ItemChangeListener;
import app.blur.KeyProvider;

public final class NumberedTextItem implements ItemChangeListener {
    public final Long sourceId = null;
    public final String text;

    public NumberedTextItem(String text) {
        this.text = text;
    }

    @Override
    public final void onAdded(KeyProvider keyProvider) {
        // sourceId is always null, so the third argument works out to ""; the KeyProvider must be
        // a BannerUrlItem, or the cast throws.
        o0_2.reportBannerShow(((BannerUrlItem) keyProvider).getRoute(), this.text, (this.sourceId != null ? String.valueOf(this.sourceId) : null) == null ? "" : (this.sourceId != null ? String.valueOf(this.sourceId) : null));
    }

    @Override
    public final void onRemoved(KeyProvider keyProvider) {
        o0_2.reportBannerClick(((BannerUrlItem) keyProvider).getRoute(), this.text, (this.sourceId != null ? String.valueOf(this.sourceId) : null) == null ? "" : (this.sourceId != null ? String.valueOf(this.sourceId) : null));
    }

    @Override
    public final void onReset() {
    }
}

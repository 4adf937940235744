/*
 * Plain holder pairing a Compose view slot and a visibility flag with the PublishEvent cache
 * provider given at construction.
 */
package app.privilege.ui;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.pagecache.CacheProvider;
import app.pagecache.PublishEvent;

public final class ComposeViewHolder {
    public ComposeView composeView;
    public final CacheProvider<PublishEvent> stateFlow;
    public boolean visible;

    public ComposeViewHolder(ConstraintLayout constraintLayout, final CacheProvider<PublishEvent> onViewVisibilityChanged) {
        // Only the provider is kept; composeView starts null and visible starts false.
        this.stateFlow = onViewVisibilityChanged;
    }
}

package app.avatar;

import app.compose.util.Composer;

/**
 * A single-method interface; the caller supplies the Composer on every call.
 */
public interface ComposeContentRenderer {

    void renderContent(Composer composer, int k);

}

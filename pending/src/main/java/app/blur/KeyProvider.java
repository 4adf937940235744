package app.blur;

import app.compose.util.Composer;

public interface KeyProvider {
    /**
     * Returns the key associated with this item.
     */
    String getKey(Composer composer);
}

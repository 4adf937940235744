package app.blur;

public interface KeyProvider {
    /**
     * Returns the key associated with this item.
     */
    String getKey();
}

package app.anim.preload;

/**
 * Something that can be identified by a key.
 */
public interface Keyed {

    /**
     * @return the key of this item
     */
    String getKey();
}

package app.room.mine;

/**
 * Implemented by the object P() returns; SearchBaseFragment casts to it before injecting.
 */
public interface SearchComponent {
    void injectSearch();
}

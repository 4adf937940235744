package app.room.mine;

/**
 * Implemented by the object generatedComponent() returns; SearchBaseFragment casts to it before injecting.
 */
public interface SearchComponent {
    void injectSearch();
}

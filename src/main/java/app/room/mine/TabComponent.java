package app.room.mine;

/**
 * Implemented by the object generatedComponent() returns; TabBaseFragment casts to it before injecting.
 */
public interface TabComponent {
    void injectTab();
}

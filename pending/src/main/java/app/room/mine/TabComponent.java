package app.room.mine;

/**
 * Implemented by the object P() returns; TabBaseFragment casts to it before injecting.
 */
public interface TabComponent {
    void injectTab();
}

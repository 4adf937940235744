package app.room.mine;

/**
 * Implemented by the object P() returns; ProfileBaseFragment casts to it before injecting.
 */
public interface ProfileComponent {
    void injectProfile();
}

package app.room.mine;

/**
 * Implemented by the object generatedComponent() returns; ProfileBaseFragment casts to it before injecting.
 */
public interface ProfileComponent {
    void injectProfile();
}

package app.room.mine;

/**
 * Implemented by the object generatedComponent() returns; DetailBaseFragment casts to it before injecting.
 */
public interface DetailComponent {
    void injectDetail();
}

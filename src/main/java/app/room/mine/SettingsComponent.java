package app.room.mine;

/**
 * Implemented by the object generatedComponent() returns; SettingsBaseFragment casts to it before injecting.
 */
public interface SettingsComponent {
    void injectSettings();
}

/*
 * Declares the injection call EditProfileContextListener makes once.
 */
package app.avatar;

public interface EditProfileEntryPoint {

    void injectEditProfile();

}

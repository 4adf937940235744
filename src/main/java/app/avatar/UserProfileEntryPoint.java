/*
 * Declares the one injection call UserProfileContextListener makes.
 */
package app.avatar;

public interface UserProfileEntryPoint {

    void injectUserProfile();

}

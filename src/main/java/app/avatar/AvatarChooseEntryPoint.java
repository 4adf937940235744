/*
 * Declares the single injection call made by AvatarChooseContextListener.
 */
package app.avatar;

public interface AvatarChooseEntryPoint {

    void injectAvatarChoose();

}

/*
 * Declares the one injection call BecomeAnchorContextListener makes on the component.
 */
package app.avatar;

public interface BecomeAnchorEntryPoint {

    void injectBecomeAnchor();

}

/*
 * Single-method injection hook that ComponentFragmentAlt calls on its first attach.
 */
package app.game.casual;

public interface ActivityComponentInjector {
    void inject();
}

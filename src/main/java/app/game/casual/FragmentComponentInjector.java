/*
 * Injection hook that ComponentFragment calls on its first attach.
 */
package app.game.casual;

public interface FragmentComponentInjector {
  void inject();
}

/*
 * Registers unread-error listeners; DEFAULTS exposes a singleton whose static dispatcher holds one
 * shared ListenerSlot.
 */
package app.im;

import app.im.listener.UnreadErrorListener;

public interface ImListenerRegistry {
  Defaults DEFAULTS = Defaults.INSTANCE;

  final class Defaults {
    public static final Defaults INSTANCE = new Defaults();
    public static final ListenerSlot dispatcher = new ListenerSlot();
  }

  void registerListener(UnreadErrorListener listener);
}

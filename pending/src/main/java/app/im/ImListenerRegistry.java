package app.im;

import app.im.listener.UnreadErrorListener;
import app.lambda.IndexedLambda;

public interface ImListenerRegistry {
  Defaults DEFAULTS = Defaults.INSTANCE;

  final class Defaults {
    public static final Defaults INSTANCE = new Defaults();
    /**
     * One dispatcher is shared by all users, created when Defaults is first loaded.
     */
    public static final IndexedLambda dispatcher = new IndexedLambda(2);
  }

  void registerListener(UnreadErrorListener listener);
}

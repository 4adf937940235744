package app.flow3;

import app.coroutines.f0_2;

public final class AppScope {
    /**
     * Created once when the class loads and shared by every emitter that posts.
     */
    public static final kotlinx.coroutines.CoroutineScope scope = f0_2.b();
}

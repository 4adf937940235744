/*
 * Process-wide singleton that looks up animation compositions by string key in a store built with
 * the argument 20.
 */
package graphics.lottie;

import z.s_2;

public final class LottieCompositionCache {
    public static final LottieCompositionCache INSTANCE = new LottieCompositionCache();
    public final s_2<String, com.airbnb.lottie.g_2> cache = new s_2<>(20);

    public final com.airbnb.lottie.g_2 getComposition(String cacheKey) {
        // A null key returns null without touching the store.
        if (cacheKey == null) {
            return null;
        }
        return cache.b(cacheKey);
    }
}

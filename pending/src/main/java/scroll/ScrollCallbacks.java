package scroll;

import g20.p_2;

import t10.n_2;

import app.compose.util.j_2;

/**
 * Holds five callbacks with the same shape, each taking a j_2 and an Integer. The constructor does
 * not reject nulls.
 */
public final class ScrollCallbacks {

    public final p_2<j_2, Integer, n_2> onLoadMore;

    public final p_2<j_2, Integer, n_2> onRefresh;

    public final p_2<j_2, Integer, n_2> onScrolled;

    public final p_2<j_2, Integer, n_2> onIdle;

    public final p_2<j_2, Integer, n_2> onEnd;

    static {
        new Initializer();
    }

    public ScrollCallbacks(
        p_2<? super j_2, ? super Integer, n_2> onLoadMore,
        p_2<? super j_2, ? super Integer, n_2> onRefresh,
        p_2<? super j_2, ? super Integer, n_2> onScrolled,
        p_2<? super j_2, ? super Integer, n_2> onIdle,
        p_2<? super j_2, ? super Integer, n_2> onEnd
    ) {
        // Unchecked casts only narrow the declared type. The same callback objects passed in are
        // stored.
        this.onLoadMore = (p_2<j_2, Integer, n_2>) onLoadMore;
        this.onRefresh = (p_2<j_2, Integer, n_2>) onRefresh;
        this.onScrolled = (p_2<j_2, Integer, n_2>) onScrolled;
        this.onIdle = (p_2<j_2, Integer, n_2>) onIdle;
        this.onEnd = (p_2<j_2, Integer, n_2>) onEnd;
    }

    public static final class Initializer {


    }
}

/*
 * Immutable bundle of five callbacks named for a scrolling list's load-more, refresh, scrolled,
 * idle and end cases, each stored once by the constructor.
 */
package scroll;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

/**
 * Holds five callbacks with the same shape, each taking a Composer and an Integer. The constructor does
 * not reject nulls.
 */
public final class ScrollCallbacks {

    public final Function2<Composer, Integer, Unit> onLoadMore;

    public final Function2<Composer, Integer, Unit> onRefresh;

    public final Function2<Composer, Integer, Unit> onScrolled;

    public final Function2<Composer, Integer, Unit> onIdle;

    public final Function2<Composer, Integer, Unit> onEnd;

    static {
        // Loading the class creates one Initializer, which has no members and is not kept.
        new Initializer();
    }

    public ScrollCallbacks(
        Function2<? super Composer, ? super Integer, Unit> onLoadMore,
        Function2<? super Composer, ? super Integer, Unit> onRefresh,
        Function2<? super Composer, ? super Integer, Unit> onScrolled,
        Function2<? super Composer, ? super Integer, Unit> onIdle,
        Function2<? super Composer, ? super Integer, Unit> onEnd
    ) {
        // A Function2 over supertypes of Composer and Integer can take a Composer and an Integer,
        // so narrowing the declared type by cast keeps calls valid.
        this.onLoadMore = (Function2<Composer, Integer, Unit>) onLoadMore;
        this.onRefresh = (Function2<Composer, Integer, Unit>) onRefresh;
        this.onScrolled = (Function2<Composer, Integer, Unit>) onScrolled;
        this.onIdle = (Function2<Composer, Integer, Unit>) onIdle;
        this.onEnd = (Function2<Composer, Integer, Unit>) onEnd;
    }

    public static final class Initializer {


    }
}

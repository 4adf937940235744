package app.common.fn;

import account.RefreshTokenReader;
import g20.a_2;

public final class SafeHolder<T> {

    public volatile T value;

    public final a_2<T> initializer;

    public final SafeHolder<T> self;

    public SafeHolder(RefreshTokenReader initializer) {
        this.initializer = (a_2<T>) initializer;
        this.self = this;
    }
}

package com.google.android.gms.internal.fido;

/**
 * A pay page's hooks around a pay query it starts (PayQuery.start): z() before the order's service
 * takes the query (the pages show their loading), r() once it has it (the wallets page closes).
 * Both do nothing unless a page overrides them.
 */
public abstract class b1_2 {
    public void r() {
    }

    public void z() {
    }
}

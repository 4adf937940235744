/*
 * Casts its argument to Number first, so a non-numeric argument fails with ClassCastException;
 * otherwise invoke ends in NullPointerException.
 */
package com.dalrarel.basic.ui.adapter;

import kotlin.jvm.functions.Function1;

/**
 * 调用时总是抛出异常
 */
public final class ThrowingInvoker implements Function1 {
    
    @Override
    public Object invoke(Object p) {
        ((Number) p).intValue();
        throw null;
    }
}

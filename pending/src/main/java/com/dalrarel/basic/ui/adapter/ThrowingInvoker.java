package com.dalrarel.basic.ui.adapter;

import g20.l_2;

/**
 * 调用时总是抛出异常
 */
public final class ThrowingInvoker implements l_2 {
    
    @Override
    public Object invoke(Object p) {
        ((Number) p).intValue();
        throw null;
    }
}

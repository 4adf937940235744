/*
 * A map key that pairs a PaymentOption with a string code, which PayOrder uses to look up
 * per-option overrides. It is Serializable so that maps keyed by it can be written to a Parcel.
 */
package com.base.paysdk.pay.model;

import java.io.Serializable;
import java.util.Objects;

public final class OptionCodeKey implements Serializable {
    private final PaymentOption mOption;
    private final String mCode;

    public OptionCodeKey(PaymentOption option, String code) {
        mOption = option;
        mCode = code;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if(!(o instanceof OptionCodeKey)) {
            return false;
        }
        OptionCodeKey key = (OptionCodeKey) o;
        // The option is compared by reference (==) and the code by Objects.equals, so two null
        // codes match; hashCode combines both as 31 * hash(option) + hash(code).
        if (this.mOption != key.mOption) {
            return false;
        }
        return Objects.equals(this.mCode, key.mCode);
    }

    @Override
    public final int hashCode() {
        int result = (mOption != null ? mOption.hashCode() : 0);

        result = 31 * result + (mCode != null ? mCode.hashCode() : 0);
        return result;
    }
}

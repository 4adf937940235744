/*
 * Maps a wire number to a SpayCode through forNumber, giving null for unknown numbers.
 */
package com.tallara.biz.proto;

import com.google.protobuf.Internal;

public final class EnumValueMap implements Internal.EnumLiteMap {
    @Override
    public final Internal.EnumLite findValueByNumber(int number) {
        return Code.SpayCode.forNumber(number);
    }
}

/*
 * Maps an enum number to its Sort.Order constant; numbers other than 0, 1 and 2 give null.
 */
package com.base.paysdk.proto;

import com.google.protobuf.Internal;

public final class OrderValueMap implements Internal.EnumLiteMap {
   public final Internal.EnumLite findValueByNumber(int value) {
      return Common.Sort.Order.forNumber(value);
   }
}

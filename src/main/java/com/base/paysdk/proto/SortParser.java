/*
 * Backs Common.Sort's PARSER, so every Sort.parseFrom and Builder.mergeFrom call decodes through
 * here.
 */
package com.base.paysdk.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class SortParser extends AbstractParser {
   public final Object parsePartialFrom(CodedInputStream in, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      // The trailing 0 only selects the public constructor; a null registry throws
      // NullPointerException.
      return new Common.Sort(in, extensionRegistry, 0);
   }
}

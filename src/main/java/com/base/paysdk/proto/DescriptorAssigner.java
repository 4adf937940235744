/*
 * Stores the descriptor built in Common's static block into Common.fileDescriptor, which that
 * block reads right after building.
 */
package com.base.paysdk.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;

public final class DescriptorAssigner implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
   public final ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor descriptor) {
      Common.fileDescriptor = descriptor;
      return null;
   }
}

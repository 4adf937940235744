/*
 * Callback for building the proto file descriptor: it stores the built root in
 * Code.fileDescriptor, which the enum lookups read, and registers no extensions.
 */
package com.tallara.biz.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;

public final class DescriptorAssigner implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
    @Override
    public final ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
        Code.fileDescriptor = root;

        return null;
    }
}

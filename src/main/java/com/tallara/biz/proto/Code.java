package com.tallara.biz.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public final class Code {
    public static Descriptors.FileDescriptor fileDescriptor;

    static {
        DescriptorAssigner assigner = new DescriptorAssigner();

        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[] {
            "\n" +
                "\u001bprotobuf/api/pay/code.proto" +
                "\u0012\u0006pbspay" +
                "*\u00e0" +
                "\u0001" +
                "\n" +
                "\bSpayCode\u0012\u0012\n" +
                "\u000eSPAY_CODE_NONE\u0010" +
                "\u0000\u0012\u0014\n" +
                "\u000eSPAY_CODE_BASE\u0010" +
                "\u00e0" +
                "\u00d4\u0003\u0012\u001f\n" +
                "\u0019SPAY_CODE_APP_NOT_SUPPORT\u0010" +
                "\u00e1" +
                "\u00d4\u0003\u0012\u001f\n" +
                "\u0019SPAY_CODE_GOODS_NOT_FOUND\u0010" +
                "\u00e2" +
                "\u00d4\u0003\u0012\u001f\n" +
                "\u0019SPAY_CODE_ORDER_NOT_FOUND\u0010" +
                "\u00e3" +
                "\u00d4\u0003\u0012 \n" +
                "\u001aSPAY_CODE_INVALID_CHECKSUM\u0010" +
                "\u00e4" +
                "\u00d4\u0003\u0012%\n" +
                "\u001fSPAY_CODE_APPLE_ORDER_NOT_MATCH\u0010" +
                "\u00ca" +
                "\u00dc\u0003B" +
                "D\n" +
                "\u0012com.spay.biz.protoZ" +
                ".git.example/social/protobuf/gencode/api/pbspayb" +
                "\u0006proto3"
        }, new Descriptors.FileDescriptor[0], assigner);
    }

    public enum SpayCode implements ProtocolMessageEnum {
        SPAY_CODE_NONE(0),
        SPAY_CODE_BASE(60000),
        SPAY_CODE_APP_NOT_SUPPORT(60001),
        SPAY_CODE_GOODS_NOT_FOUND(60002),
        SPAY_CODE_ORDER_NOT_FOUND(60003),
        SPAY_CODE_INVALID_CHECKSUM(60004),
        SPAY_CODE_APPLE_ORDER_NOT_MATCH(61002),
        UNRECOGNIZED(-1),
        ;

        private static final SpayCode[] VALUES = values();

        private static final Internal.EnumLiteMap<SpayCode> internalValueMap = new EnumValueMap();

        public static final int SPAY_CODE_APPLE_ORDER_NOT_MATCH_VALUE = 61002;

        public static final int SPAY_CODE_APP_NOT_SUPPORT_VALUE = 60001;

        public static final int SPAY_CODE_BASE_VALUE = 60000;

        public static final int SPAY_CODE_GOODS_NOT_FOUND_VALUE = 60002;

        public static final int SPAY_CODE_INVALID_CHECKSUM_VALUE = 60004;

        public static final int SPAY_CODE_NONE_VALUE = 0;

        public static final int SPAY_CODE_ORDER_NOT_FOUND_VALUE = 60003;

        private final int value;

        SpayCode(int value1) {
            this.value = value1;
        }

        public static SpayCode forNumber(int value1) {
            if (value1 != 0) {
                if (value1 != 61002) {
                    switch (value1) {
                        case 60000:
                            return SPAY_CODE_BASE;
                        case 60001:
                            return SPAY_CODE_APP_NOT_SUPPORT;
                        case 60002:
                            return SPAY_CODE_GOODS_NOT_FOUND;
                        case 60003:
                            return SPAY_CODE_ORDER_NOT_FOUND;
                        case 60004:
                            return SPAY_CODE_INVALID_CHECKSUM;
                        default:
                            return null;
                    }
                }
                return SPAY_CODE_APPLE_ORDER_NOT_MATCH;
            }
            return SPAY_CODE_NONE;
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return (Descriptors.EnumDescriptor)Code.fileDescriptor.getEnumTypes().get(0);
        }

        public static Internal.EnumLiteMap<SpayCode> internalGetValueMap() {
            return internalValueMap;
        }

        @Deprecated
        public static SpayCode valueOf(int value1) {
            return forNumber(value1);
        }

        public static SpayCode valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() == getDescriptor())
                return (desc.getIndex() == -1) ? UNRECOGNIZED : VALUES[desc.getIndex()];
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }

        @Override
        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED)
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            return this.value;
        }

        @Override
        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return (Descriptors.EnumValueDescriptor)getDescriptor().getValues().get(ordinal());
        }
    }
}

package com.live.darling.libs.raynet.biz.crypto.asn1;

// ASN.1 node identifiers as defined in ITU-T recommendation X.680.
public enum NodeID {
    /**
     * 0x30 is universal tag 16 with the constructed bit 0x20 set.
     */
    SEQUENCE((byte) 0x30),
    INTEGER((byte) 0x02),
    NILL((byte) 0x05),
    OBJECT((byte) 0x06),
    BITSTRING((byte) 0x03),
    OCTETSTRING((byte) 0x04);

    NodeID(byte value) {
        this.value = value;
    }

    private final byte value;

    public final byte getByte() {
        return value;
    }
}

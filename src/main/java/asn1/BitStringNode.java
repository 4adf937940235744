/*
 * ASN.1 bit string node: the bits array is stored both as the base content and as its own field,
 * and getContent returns that same array.
 */
package asn1;

import com.live.darling.libs.raynet.biz.crypto.asn1.NodeID;

public final class BitStringNode extends Asn1Node {
    public final byte[] bits;

    public BitStringNode(byte[] bits) {
        super(NodeID.BITSTRING, bits);
        this.bits = bits;
    }

    @Override
    public final byte[] getContent() {
        return bits;
    }
}

/*
 * ASN.1 OCTET STRING node whose octets array is both the base content and its own field;
 * getContent returns that same array.
 */
package asn1;

import com.live.darling.libs.raynet.biz.crypto.asn1.NodeID;

public final class OctetStringNode extends Asn1Node {
    public final byte[] octets;

    public OctetStringNode(byte[] octets) {
        super(NodeID.OCTETSTRING, octets);
        this.octets = octets;
    }

    @Override
    public final byte[] getContent() {
        return octets;
    }
}

/*
 * ASN.1 NULL node with no content, so getContent returns null.
 */
package asn1;

import com.live.darling.libs.raynet.biz.crypto.asn1.NodeID;

public final class NullNode extends Asn1Node {
    public NullNode() {
        super(NodeID.NILL, null);
    }
}

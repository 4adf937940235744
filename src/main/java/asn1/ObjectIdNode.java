/*
 * ASN.1 OBJECT node holding the identifier's encoded bytes; getContent returns that same array.
 */
package asn1;

import com.live.darling.libs.raynet.biz.crypto.asn1.NodeID;

public final class ObjectIdNode extends Asn1Node {
    public final byte[] oid;

    public ObjectIdNode(byte[] oid) {
        super(NodeID.OBJECT, oid);
        this.oid = oid;
    }

    @Override
    public final byte[] getContent() {
        return oid;
    }
}

/*
 * Base ASN.1 node that pairs a NodeID tag with its raw content bytes; getContent returns the
 * stored array itself, not a copy.
 */
package asn1;

import com.live.darling.libs.raynet.biz.crypto.asn1.NodeID;

public class Asn1Node {
    public final NodeID tag;
    public final byte[] content;

    public Asn1Node(NodeID tag, byte[] content) {
        this.tag = tag;
        this.content = content;
    }

    public byte[] getContent() {
        return content;
    }
}

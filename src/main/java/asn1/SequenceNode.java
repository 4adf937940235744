/*
 * ASN.1 SEQUENCE node with null content: nested nodes are kept in children, and getContent, which
 * is not overridden, returns null.
 */
package asn1;

import com.live.darling.libs.raynet.biz.crypto.asn1.NodeID;

import java.util.ArrayList;
import java.util.List;

public final class SequenceNode extends Asn1Node {
    public final List<Asn1Node> children;

    public SequenceNode(ArrayList<Asn1Node> children) {
        super(NodeID.SEQUENCE, null);
        this.children = children;
    }
}

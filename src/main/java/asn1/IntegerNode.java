/*
 * ASN.1 INTEGER node holding the number's raw content bytes; getContent returns the same number
 * array that was passed in.
 */
package asn1;

import com.live.darling.libs.raynet.biz.crypto.asn1.NodeID;

public final class IntegerNode extends Asn1Node {
    public final byte[] number;

    public IntegerNode(byte[] number) {
        super(NodeID.INTEGER, number);
        this.number = number;
    }

    @Override
    public final byte[] getContent() {
        return number;
    }
}

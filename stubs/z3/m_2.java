// Stand-in for datatransport's EncodedPayload (Firebase is not served).
package z3;
public final class m_2 {
    public final w3.b_2 encoding;
    public final byte[] bytes;

    public m_2(w3.b_2 encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }
}

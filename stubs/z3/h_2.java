// Stand-in for datatransport's AutoValue_EventInternal (Firebase is not served) and its builder.
package z3;
import java.util.Map;

public final class h_2 extends n_2 {
    public h_2(String name, m_2 payload, long eventMillis, long uptimeMillis, Integer code, Map<String, String> metadata) {
        super(name, payload, eventMillis, uptimeMillis, code, metadata);
    }

    /** Builder */
    public static final class a_2 {
        public String a;
        public Integer b;
        public m_2 c;
        /** eventMillis */
        public long d;
        /** uptimeMillis */
        public long e;
        /** metadata */
        public Map<String, String> f;

        /** setTransportName */
        public a_2 d(String name) {
            a = name;
            return this;
        }

        /** setEncodedPayload */
        public a_2 c(m_2 payload) {
            c = payload;
            return this;
        }

        /** build */
        public h_2 b() {
            // No required-field check here; the library's builder throws when the name or payload
            // is unset.
            return new h_2(a, c, d, e, b, f);
        }
    }
}

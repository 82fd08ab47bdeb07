// Stand-in for datatransport's CctTransportBackend (Firebase is not served): the request/response
package app.transport;
// shapes of one upload and the body encoder; nothing is sent from here.
import java.io.IOException;
import java.io.Writer;
import java.net.URL;

public final class UploadBackend {
    /** The read timeout in ms. */
    public final int readTimeout;
    public final BodyEncoder encoder;

    public UploadBackend(int readTimeout, BodyEncoder encoder) {
        this.readTimeout = readTimeout;
        this.encoder = encoder;
    }

    /** The JSON data encoder of the batched log request. */
    public interface BodyEncoder {
        void encode(Object body, Writer writer) throws IOException;
    }

    /** HttpRequest */
    public static final class UploadRequest {
        public final URL url;
        public final Object body;
        public final String apiKey;

        public UploadRequest(URL url, Object body, String apiKey) {
            this.url = url;
            this.body = body;
            this.apiKey = apiKey;
        }
    }

    /** HttpResponse */
    public static final class UploadResponse {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestMillis;

        public UploadResponse(int code, URL redirectUrl, long nextRequestMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}

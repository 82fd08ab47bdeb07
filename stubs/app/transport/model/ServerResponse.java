// Stand-in for datatransport's LogResponse (Firebase is not served): the next-request wait the server asks for.
package app.transport.model;
import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;

public final class ServerResponse {
    public final long nextRequestMillis;

    public ServerResponse(long nextRequestMillis) {
        this.nextRequestMillis = nextRequestMillis;
    }

    /** fromJson: reads "nextRequestWaitMillis" ("123s" or a number) from the response object. */
    public static ServerResponse parse(Reader reader) throws IOException {
        JsonReader json = new JsonReader(reader);
        try {
            json.beginObject();
            while (json.hasNext()) {
                if (json.nextName().equals("nextRequestWaitMillis")) {
                    String value = json.nextString();
                    if (value.endsWith("s")) {
                        return new ServerResponse((long) (Double.parseDouble(value.substring(0, value.length() - 1)) * 1000));
                    }
                    return new ServerResponse(Long.parseLong(value));
                }
                json.skipValue();
            }
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            json.close();
        }
    }
}

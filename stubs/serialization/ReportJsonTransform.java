// Stand-in for Crashlytics' CrashlyticsReportJsonTransform (Firebase is not served): the report JSON
package serialization;
// encoder and the readers of the parts its lambdas do not read themselves.
import android.util.JsonReader;

import java.io.IOException;

import encoding.JsonEncoder;

public final class ReportJsonTransform {
    /** CRASHLYTICS_REPORT_JSON_ENCODER: writes the report's JSON. */
    public static final JsonEncoder jsonEncoder = (value, writer) -> writer.write(value instanceof report.Report ? ((report.Report) value).json : String.valueOf(value));

    private ReportJsonTransform() {
    }

    /** ObjectParser */
    public interface ObjectParser {
        Object readJson(JsonReader reader) throws IOException;
    }

    /** parseCustomAttribute: a key/value entry. */
    public static Object parseEntry(JsonReader reader) throws IOException {
        // The result is a two-element String array of key and value, either of them null if
        // absent, where Crashlytics builds a CustomAttribute.
        String key = null;
        String value = null;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("key")) {
                key = reader.nextString();
            } else if (name.equals("value")) {
                value = reader.nextString();
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return new String[]{key, value};
    }

    /** parseEventFrame: a stack frame, kept as its raw fields. */
    public static Object parseFrame(JsonReader reader) throws IOException {
        // Returns a plain map of whichever of pc, offset, importance, symbol and file were
        // present, where Crashlytics builds a Frame through its builder; importance is read as a
        // long here.
        java.util.Map<String, Object> frame = new java.util.HashMap<>();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (name) {
                case "pc":
                case "offset":
                case "importance":
                    frame.put(name, reader.nextLong());
                    break;
                case "symbol":
                case "file":
                    frame.put(name, reader.nextString());
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        return frame;
    }
}

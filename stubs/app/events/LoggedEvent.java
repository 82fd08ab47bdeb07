// Stand-in for datatransport's EventInternal (Firebase is not served): a name and its metadata.
package app.events;
import java.util.HashMap;
import java.util.Map;

public final class LoggedEvent {
    public final String name;
    public final Map<String, String> metadata;

    public LoggedEvent(String name, Map<String, String> metadata) {
        this.name = name;
        this.metadata = metadata;
    }

    public Builder toBuilder() {
        Builder builder = new Builder(name);
        builder.metadata.putAll(metadata);
        return builder;
    }

    public static final class Builder {
        public final String name;
        public final Map<String, String> metadata = new HashMap<>();

        public Builder(String name) {
            this.name = name;
        }

        public Builder putMetadata(String key, String value) {
            metadata.put(key, value);
            return this;
        }

        /**
         * Builds without checking required fields, unlike datatransport's AutoValue builder, which
         * throws when any is missing.
         */
        public LoggedEvent build() {
            return new LoggedEvent(name, new HashMap<>(metadata));
        }
    }
}

// Stand-in for Crashlytics' CrashlyticsReport.Session.Event.Application.Execution.BinaryImage (Firebase is not served).
package report;
public final class BinaryImage {
    public final String name;
    public final String uuid;
    public final long size;
    public final long baseAddress;

    BinaryImage(String name, String uuid, long size, long baseAddress) {
        this.name = name;
        this.uuid = uuid;
        this.size = size;
        this.baseAddress = baseAddress;
    }

    public static final class Builder {
        public String name;
        public String uuid;
        public Long size;
        public Long baseAddress;

        public BinaryImage build() {
            // A missing size or base address becomes 0 and a missing name stays null, where the
            // library's AutoValue builder throws IllegalStateException for missing required
            // properties.
            return new BinaryImage(name, uuid, size == null ? 0 : size, baseAddress == null ? 0 : baseAddress);
        }
    }
}

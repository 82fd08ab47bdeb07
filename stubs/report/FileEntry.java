// Stand-in for Crashlytics' CrashlyticsReport.FilesPayload.File (Firebase is not served).
package report;
public final class FileEntry {
    public final String filename;
    public final byte[] contents;

    public FileEntry(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }
}

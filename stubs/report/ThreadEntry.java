// Stand-in for Crashlytics' CrashlyticsReport.Session.Event.Application.Execution.Thread (Firebase is not served).
package report;
public final class ThreadEntry {
    public final String name;
    public final int importance;
    public final ImmutableList frames;

    public ThreadEntry(String name, int importance, ImmutableList frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }
}

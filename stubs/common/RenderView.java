// Stand-in for Crashlytics' report-persistence collaborator (the report sender; Firebase is not served).
package common;
public final class RenderView {
}

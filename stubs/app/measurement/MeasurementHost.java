// Stand-in for play-services-measurement's scion host (not served).
package app.measurement;
public final class MeasurementHost {
    public final MeasurementSession session = new MeasurementSession();

    public MeasurementSession getSession() {
        return session;
    }
}

// Stand-in for play-services-measurement's binder call owner (not served): its service.
package app.measurement;
public final class ConsentTask {
    public final MeasurementService service;

    public ConsentTask(MeasurementService service) {
        this.service = service;
    }
}

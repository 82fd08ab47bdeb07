// Stand-in for play-services-measurement's remote call (not served): there is no remote service, so
package app.measurement;
// the reference is given an empty result and its waiters are woken.
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class ServiceCallback implements Runnable {
    public final MeasurementSession session;
    public final AtomicReference reference;
    public final String appId;
    public final String origin;
    public final ConsentRequest request;

    public ServiceCallback(MeasurementSession session, AtomicReference reference, String appId, String origin, ConsentRequest request) {
        this.session = session;
        this.reference = reference;
        this.appId = appId;
        this.origin = origin;
        this.request = request;
    }

    @Override
    public void run() {
        synchronized (reference) {
            reference.set(Collections.emptyList());
            reference.notifyAll();
        }
    }
}

/*
 * Runnable that, when run, gets the session from the owner's host and checks that it is ready and
 * in a valid state. It then builds a request with buildRequest(false) and dispatches a
 * ServiceCallback carrying the shared AtomicReference, app id, origin and request.
 */
package app.measurement;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceFetchTask implements Runnable {
    public final ReferenceOwner owner;
    public final String origin;
    public final AtomicReference reference;
    public final String appId;

    /**
     * The app id comes before the origin here, and the callback receives them in that same order.
     */
    public ReferenceFetchTask(ReferenceOwner referenceOwner, AtomicReference atomicReference, String appId, String origin) {
        this.owner = referenceOwner;
        this.reference = atomicReference;
        this.appId = appId;
        this.origin = origin;
    }

    @Override
    public final void run() {
        MeasurementSession session = ((MeasurementHost) this.owner.host).getSession();
        AtomicReference atomicReference = this.reference;
        String packageName = this.appId;
        String tag = this.origin;
        // Both checks run before the request is built, so a failure stops the dispatch.
        session.assertReady();
        session.verifyState();
        ConsentRequest request = session.buildRequest(false);
        session.dispatch(new ServiceCallback(session, atomicReference, packageName, tag, request));
    }
}

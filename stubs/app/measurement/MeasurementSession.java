// Stand-in for play-services-measurement's service connection (not served): the task runs at once.
package app.measurement;
public final class MeasurementSession {
    public void assertReady() {
    }

    public void verifyState() {
    }

    public ConsentRequest buildRequest(boolean full) {
        return new ConsentRequest(null);
    }

    public void dispatch(Runnable task) {
        task.run();
    }
}

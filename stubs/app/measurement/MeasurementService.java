// Stand-in for play-services-measurement's service (not served): nothing is measured here.
package app.measurement;
public final class MeasurementService {
    public final AppManager appManager = new AppManager();
    public final ConsentStore store = new ConsentStore();
    public final VerifyCodeFragment database = new VerifyCodeFragment();
    private final Scheduler scheduler = new Scheduler();

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public void ensureStarted() {
    }

    public Scheduler getScheduler() {
        return scheduler;
    }

    public void verifyConfig() {
    }

    public ConsentSettings getConsentSettings(String packageName) {
        return new ConsentSettings();
    }

    public Object getSettingsOrigin(String packageName) {
        return null;
    }

    public ConsentSnapshot buildSnapshot(String packageName, Object origin, ConsentSettings settings, InputContent input) {
        return new ConsentSnapshot();
    }

    public static final class Scheduler {
        public void checkOnWorkerThread() {
        }
    }
}

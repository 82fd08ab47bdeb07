// Stand-in for Firebase components' OptionalProvider (Firebase is not served): no analytics component
package app.bridge;
// is ever provided here, so the handlers are only kept.
import java.util.ArrayList;
import java.util.List;

import app.component.Provider;
import app.providers.ProviderRegistry;

public final class AnalyticsBridge<T> implements ProviderRegistry<T> {
    private final List<Listener<T>> handlers = new ArrayList<>();
    private Provider<T> provider;

    @Override
    public synchronized void addHandler(Listener<T> listener) {
        if (provider != null) {
            listener.onAvailable(provider);
        } else {
            handlers.add(listener);
        }
    }

    /** set: the component became available. */
    public void set(Provider<T> provider) {
        List<Listener<T>> pending;
        synchronized (this) {
            this.provider = provider;
            pending = new ArrayList<>(handlers);
            handlers.clear();
        }
        for (Listener<T> listener : pending) {
            listener.onAvailable(provider);
        }
    }
}

// Stand-in for Firebase components' Deferred (Firebase is not served): a component that may become available later.
package app.providers;
public interface ProviderRegistry<T> {
    /** whenAvailable */
    void addHandler(Listener<T> listener);

    /** DeferredHandler */
    interface Listener<T> {
        void onAvailable(app.component.Provider<T> provider);
    }
}

// Stand-in for Firebase components' Provider (Firebase is not served): supplies a component.
package app.provider;

public interface ValueSupplier<T> {
    T get();
}

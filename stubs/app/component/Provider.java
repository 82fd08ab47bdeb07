// Stand-in for Firebase components' Provider (Firebase is not served).
package app.component;
public interface Provider<T> {
    T get();
}

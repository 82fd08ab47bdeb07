// Stand-in for Firebase components' ComponentContainer (Firebase is not served).
package components;
import java.util.Set;

public interface ComponentContainer {
    <T> Set<T> setOf(Class<T> type);
}

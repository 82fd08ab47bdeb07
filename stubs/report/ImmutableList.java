// Stand-in for Crashlytics' ImmutableList (Firebase is not served).
package report;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds its elements in a field instead of implementing List as Crashlytics' ImmutableList does.
 */
public final class ImmutableList {
    public final List items;

    public ImmutableList(List items) {
        this.items = Collections.unmodifiableList(new ArrayList(items));
    }
}

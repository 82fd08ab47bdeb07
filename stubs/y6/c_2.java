// Stand-in for FirebaseABTesting (Firebase is not served): keeps the experiments it is given.
package y6;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class c_2 {
    public final List<Map<String, String>> experiments = new ArrayList<>();

    /** replaceAllExperiments */
    public final synchronized void c(List<Map<String, String>> replacement) throws a_2 {
        if (replacement == null) {
            throw new a_2("The replacementExperiments list is null.");
        }
        // Entries are stored unchecked here, unlike the library, which validates each one.
        experiments.clear();
        experiments.addAll(replacement);
    }
}

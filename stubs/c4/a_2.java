// Stand-in for datatransport's ClientMetrics (Firebase is not served): dropped-event counts per log source.
package c4;
import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    public final List<Object> logSources;

    a_2(List<Object> logSources) {
        this.logSources = logSources;
    }

    /** Builder */
    public static final class a_3 {
        public final List<Object> logSources = new ArrayList<>();

        public a_2 build() {
            return new a_2(logSources);
        }
    }
}

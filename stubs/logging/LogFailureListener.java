// Stand-in for FirebaseUI's TaskFailureLogger under the name the Smart Lock code uses (FirebaseUI is not served).
package logging;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public final class LogFailureListener implements OnFailureListener {
    public final int level;
    public final String tag;
    public final String message;

    public LogFailureListener(int level, String tag, String message) {
        this.level = level;
        this.tag = tag;
        this.message = message;
    }

    @Override
    public void onFailure(Exception e) {
        // Always logs at warning priority, and the level field is ignored.
        Log.w(tag, message, e);
    }
}

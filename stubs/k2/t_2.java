// Stand-in for FirebaseUI's TaskFailureLogger (FirebaseUI is not served): logs a failed task.
package k2;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public final class t_2 implements OnFailureListener {
    public final int level;
    public final String tag;
    public final String message;

    public t_2(int level, String tag, String message) {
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

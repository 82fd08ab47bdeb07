// Stand-in (not served): FirebaseUI-Auth's FirebaseAuthUIActivityResultContract (shrunk f3.g_2):
// launches a sign-in intent built by AuthUI and turns the result into a g3.b_2.
package f3;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

public final class g_2 extends ActivityResultContract<Intent, g3.b_2> {
    @Override
    public Intent createIntent(Context context, Intent input) {
        return input;
    }

    @Override
    public g3.b_2 parseResult(int resultCode, Intent intent) {
        return new g3.b_2(j_2.a(intent), resultCode);
    }
}

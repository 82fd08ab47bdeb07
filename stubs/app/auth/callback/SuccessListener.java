// Stand-in for FirebaseUI's GenericIdpSignInHandler upgrade-flow success lambda (FirebaseUI is not served).
package app.auth.callback;
import com.google.android.gms.tasks.OnSuccessListener;

import g7.z_2;

public final class SuccessListener implements OnSuccessListener<Object> {
    public final m_2 handler;
    public final z_2 provider;

    public SuccessListener(m_2 handler, z_2 provider) {
        this.handler = handler;
        this.provider = provider;
    }

    @Override
    public void onSuccess(Object o) {
        g7.e_2 result = (g7.e_2) o;
        handler.o(true, provider.m(), result.p(), result.getCredential(), result.A().c);
    }
}

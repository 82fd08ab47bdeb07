// Stand-in for a FirebaseUI / datatransport lambda group (neither is served): kind 1 links the pending
package r3;
// credential once the email's provider is known (a success listener); kind 4 reads the dropped-event
// counts of a cursor into the metrics builder.
import android.database.Cursor;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.Map;

public final class c_2 implements OnSuccessListener, app.horizon.async.q_2.a_2<Cursor, Object> {
    public final int kind;
    public final Object a;
    public final Object b;
    public final Object c;

    public c_2(int kind, Object a, Object b, Object c) {
        this.kind = kind;
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void onSuccess(Object provider) {
        s3.b_2 handler = (s3.b_2) a;
        handler.k(g3.h_2.a(new f3.h_2(13, "Sign in with " + provider + " to link the account")));
    }

    @Override
    public Object apply(Cursor cursor) {
        Map map = (Map) b;
        c4.a_2.a_3 builder = (c4.a_2.a_3) c;
        while (cursor.moveToNext()) {
            map.put(cursor.getString(0), cursor.getLong(1));
        }
        builder.logSources.add(map);
        return builder.build();
    }
}

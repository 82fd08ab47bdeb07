package app.rx2;

import java.util.Set;

import va.f_2;
import va.h_2;

/**
 * Table observer that pushes a signal into the emitter each time the observed tables change.
 */
public final class TableObserver extends androidx.room.c_2.c_3 {
    public final h_2 emitter;

    public TableObserver(String[] strArr, eb.c_2.a_2 emitter) {
        super(strArr);
        this.emitter = emitter;
    }

    /**
     * Emits nothing once h() reports true. Otherwise it pushes the shared RoomRx.lock object as a
     * bare signal, never the changed table names.
     */
    @Override
    public final void a(Set<String> set) {
        f_2 emitterSink = this.emitter;
        if (!((eb.c_2.a_2) emitterSink).h()) {
            emitterSink.c(RoomRx.lock);
        }
    }
}

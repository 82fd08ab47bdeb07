/*
 * Maps a light row to a flag or a speed level to a label, depending on kind.
 */
package mappers;

import app.model.ZalveVioState;
import kotlin.jvm.functions.Function1;

/**
 * LiveData mapper of the music play screen. Kind 4: light row -> any LED switched on; kind 5:
 * speed level -> its 1-based number as text.
 */
public final class LabelMapper implements Function1 {
    public final int kind;

    public LabelMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 4:
                return ((ZalveVioState) obj).hasEnabledLed();
            default:
                // Adds one to show a 0-based level as 1-based, so level 0 gives "1" and level 4
                // gives "5"; a null value throws on unboxing.
                return String.valueOf(((Integer) obj) + 1);
        }
    }
}

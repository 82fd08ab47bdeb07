/*
 * Maps a light row to a power flag or a brightness level to a percent label, depending on kind.
 */
package mappers;

import app.model.ZalveVioState;
import kotlin.jvm.functions.Function1;
import lighting.LightMode;

/**
 * LiveData mapper of the music play screen. Kind 2: light row -> power on (any mode but CLOSE);
 * kind 3: brightness level -> percent text (level 0 is 10%).
 */
public final class StateMapper implements Function1 {
    public final int kind;

    public StateMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 2: {
                ZalveVioState state = (ZalveVioState) obj;
                // Any mode other than CLOSE counts as on, including MUSIC and the scan effects.
                return state.pattern != LightMode.CLOSE;
            }
            default:
                // Level n becomes (n + 1) * 10 percent, so 0 gives "10%" and 9 gives "100%"; the
                // arithmetic is done as integers before the string is joined.
                return (((Integer) obj) + 1) * 10 + "%";
        }
    }
}

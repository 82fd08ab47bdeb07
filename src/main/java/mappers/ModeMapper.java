/*
 * Picks the mode a light row displays.
 */
package mappers;

import app.model.ZalveVioState;
import kotlin.jvm.functions.Function1;

/**
 * LiveData mapper (kind 2): light row -> the mode it runs; a pending mode wins over the stored one.
 */
public final class ModeMapper implements Function1 {
    public final int kind;

    public ModeMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        ZalveVioState state = (ZalveVioState) obj;
        // A null altPattern means no pending mode, so the stored pattern is returned.
        return state.altPattern != null ? state.altPattern : state.pattern;
    }
}

/*
 * Maps one of two music-play-screen sources depending on kind: a row's lock flag, inverted, or a
 * track length, formatted.
 */
package mappers;

import com.zennolia.projectx.ui.rock_light.ZalveVioPlayViewModel;

import app.model.ZalveVioState;
import kotlin.jvm.functions.Function1;

/**
 * LiveData mapper of the music play screen. Kind 2: light row -> mode may be changed (row not
 * locked); kind 3: track length in seconds -> time text.
 */
public final class FlagMapper implements Function1 {
    public final int kind;

    public FlagMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every kind other than 2 is treated as the time formatter, so the input must then be an
        // Integer.
        switch (kind) {
            case 2:
                return !((ZalveVioState) obj).locked;
            default:
                return ZalveVioPlayViewModel.formatTime((Integer) obj);
        }
    }
}

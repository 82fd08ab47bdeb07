/*
 * Kotlin one-argument function that maps an Integer to display text. Kind 0 formats it as a time
 * through the play view model, and any other kind turns it into a percentage.
 */
package app.zalvevio;

import com.zennolia.projectx.ui.rock_light.ZalveVioPlayViewModel;

import kotlin.jvm.functions.Function1;

public final class ZalveVioValueMapper implements Function1 {

    public final int kind;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ZalveVioPlayViewModel.formatTime((Integer) obj);
            default:
                // Maps an index to a percentage: 0 gives "10%" and 9 gives "100%".
                return (((Integer) obj).intValue() + 1) * 10 + "%";
        }
    }

    public ZalveVioValueMapper(int i) {
        this.kind = i;
    }
}

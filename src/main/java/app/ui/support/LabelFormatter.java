/*
 * A Kotlin one-argument function whose mapping is fixed by the variant given at construction; any
 * variant other than 0 to 3 tests for Step.MODEL.
 */
package app.ui.support;

import com.zennolia.projectx.ui.vehicle.VehicleViewModel;
import kotlin.jvm.functions.Function1;
import app.model.ZalveVioState;

public final class LabelFormatter implements Function1 {
    // Selects which mapping invoke() performs.
    public final int variant;

    public LabelFormatter(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // Shows a zero-based index as one-based out of 15: 0 gives "1/15".
                return (((Integer) obj).intValue() + 1) + "/15";
            case 1:
                // The double sum is formed before the suffix is appended, so 0 gives "10.0v".
                return (((Integer) obj).intValue() * 0.1d) + 10.0d + "v";
            case 2:
                ZalveVioState zalveVioState = (ZalveVioState) obj;
                // Prefers altPattern, falls back to pattern when altPattern is null, and yields
                // null for a null state.
                return zalveVioState != null ? zalveVioState.altPattern == null ? zalveVioState.pattern : zalveVioState.altPattern : null;
            case 3:
                return (((Integer) obj).intValue() + 1) + "/10";
            default:
                return obj == VehicleViewModel.Step.MODEL;
        }
    }
}

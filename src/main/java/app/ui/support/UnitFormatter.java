/*
 * A Kotlin one-argument function whose constructor variant selects the mapping, and numeric inputs
 * must be Integers or the cast throws ClassCastException. Variants outside 0 to 4 all hand the
 * Integer to ActionType.fromValue.
 */
package app.ui.support;

import actions.ActionType;
import com.zennolia.projectx.ui.rock_light.ZalveVioPlayViewModel;
import com.zennolia.projectx.ui.vehicle.VehicleViewModel;
import kotlin.jvm.functions.Function1;
import app.model.ZalveVioState;

public final class UnitFormatter implements Function1 {
    // Selects which mapping invoke() performs.
    public final int variant;

    public UnitFormatter(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // Adds two before the unit: 0 gives "2min".
                return (((Integer) obj).intValue() + 2) + "min";
            case 1:
                return (((Integer) obj).intValue() + 1) + "(A)";
            case 2:
                ZalveVioState zalveVioState = (ZalveVioState) obj;
                // True only for a non-null state with loop set and reverse clear.
                return (zalveVioState == null || zalveVioState.reverse || !zalveVioState.loop) ? false : true;
            case 3:
                return ZalveVioPlayViewModel.formatTime((Integer) obj);
            case 4:
                return obj == VehicleViewModel.Step.MAKE;
            default:
                return ActionType.fromValue((Integer) obj);
        }
    }
}

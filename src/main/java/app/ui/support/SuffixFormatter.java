/*
 * A Kotlin one-argument function with eight mappings picked by the constructor variant:
 * int-to-text formatters, a login-type query, a ZalveVioState test, and identity checks against
 * step values, with every variant other than 0 to 6 testing for Step.YEAR.
 */
package app.ui.support;

import com.zennolia.projectx.manager.AccountManager;
import com.zennolia.projectx.ui.vehicle.VehicleViewModel;
import kotlin.jvm.functions.Function1;
import app.model.ZalveVioState;

public final class SuffixFormatter implements Function1 {
    // Selects which mapping invoke() performs.
    public final int variant;

    public SuffixFormatter(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return ((((Integer) obj).intValue() + 1) * 10) + "%";
            case 1:
                // The double sum comes before the suffix, so 0 gives "10.0v".
                return (((Integer) obj).intValue() * 0.1d) + 10.0d + "v";
            case 2:
                // 0 gives "1(A)".
                return (((Integer) obj).intValue() + 1) + "(A)";
            case 3:
                return ((AccountManager.LoginType) obj).isProviderLogin();
            case 4:
                ZalveVioState zalveVioState = (ZalveVioState) obj;
                // True only for a non-null state with reverse set and loop clear.
                return (zalveVioState == null || !zalveVioState.reverse || zalveVioState.loop) ? false : true;
            case 5:
                return (((Integer) obj).intValue() + 1) + "/15";
            case 6:
                return obj == VehicleViewModel.Step.VEHICLE;
            default:
                return obj == VehicleViewModel.Step.YEAR;
        }
    }
}

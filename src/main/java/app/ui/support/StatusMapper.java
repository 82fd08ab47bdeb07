/*
 * A Kotlin one-argument function whose constructor variant chooses among formatting an int,
 * testing a ZalveVioState and querying a login type; variants 0 and 3 produce identical text.
 */
package app.ui.support;

import com.zennolia.projectx.manager.AccountManager;
import kotlin.jvm.functions.Function1;
import app.model.ZalveVioState;

public final class StatusMapper implements Function1 {
    // Selects which mapping invoke() performs.
    public final int variant;

    public StatusMapper(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // 0 gives "10%" and 9 gives "100%".
                return ((((Integer) obj).intValue() + 1) * 10) + "%";
            case 1:
                return (((Integer) obj).intValue() + 2) + "min";
            case 2:
                ZalveVioState zalveVioState = (ZalveVioState) obj;
                // True only for a non-null state with both reverse and loop false.
                return !(zalveVioState == null || zalveVioState.reverse || zalveVioState.loop);
            case 3:
                return ((((Integer) obj).intValue() + 1) * 10) + "%";
            default:
                return ((AccountManager.LoginType) obj).isProviderLogin();
        }
    }
}

/*
 * Reads the arguments of the icon selection screen from a Bundle into a map and serves them
 * through typed getters. fromBundle checks the keys in a fixed order (vehicleId, node0Address,
 * keypadAddress, keypadKeyIndex, isInitStep). It throws IllegalArgumentException at the first
 * missing key, or at a string key whose value is null. equals and hashCode compare all five
 * values.
 */
package app.listeners;

import android.os.Bundle;

import java.util.HashMap;

import args.BundleArgs;

public final class SelectIconFragmentArgs {
    /**
     * Holds boxed values under the five argument keys; an instance filled by fromBundle has all
     * five, while on an empty map the int and boolean getters throw NullPointerException when
     * unboxing.
     */
    public final HashMap arguments = new HashMap();

    public static SelectIconFragmentArgs fromBundle(Bundle bundle) {
        SelectIconFragmentArgs selectIconFragmentArgs = new SelectIconFragmentArgs();
        if (!BundleArgs.containsArgument(SelectIconFragmentArgs.class, bundle, "vehicleId")) {
            throw new IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue");
        }
        // Read before node0Address is checked because the helper call below receives it for
        // storing in the map.
        int vehicleId = bundle.getInt("vehicleId");
        HashMap map = selectIconFragmentArgs.arguments;
        // Stores vehicleId and checks that node0Address is present
        if (!androidx.activity.i_2.i(vehicleId, map, "vehicleId", bundle, "node0Address")) {
            throw new IllegalArgumentException("Required argument \"node0Address\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("node0Address");
        // The key was found present above, so null here means the value itself was null, which a
        // non-null argument rejects.
        if (string == null) {
            throw new IllegalArgumentException("Argument \"node0Address\" is marked as non-null but was passed a null value.");
        }
        map.put("node0Address", string);
        if (!bundle.containsKey("keypadAddress")) {
            throw new IllegalArgumentException("Required argument \"keypadAddress\" is missing and does not have an android:defaultValue");
        }
        String keypadAddress = bundle.getString("keypadAddress");
        if (keypadAddress == null) {
            throw new IllegalArgumentException("Argument \"keypadAddress\" is marked as non-null but was passed a null value.");
        }
        map.put("keypadAddress", keypadAddress);
        if (!bundle.containsKey("keypadKeyIndex")) {
            throw new IllegalArgumentException("Required argument \"keypadKeyIndex\" is missing and does not have an android:defaultValue");
        }
        // Stored as a boxed Integer so getKeypadKeyIndex can cast and unbox it.
        map.put("keypadKeyIndex", Integer.valueOf(bundle.getInt("keypadKeyIndex")));
        if (!bundle.containsKey("isInitStep")) {
            throw new IllegalArgumentException("Required argument \"isInitStep\" is missing and does not have an android:defaultValue");
        }
        map.put("isInitStep", Boolean.valueOf(bundle.getBoolean("isInitStep")));
        return selectIconFragmentArgs;
    }

    public final boolean getIsInitStep() {
        return ((Boolean) this.arguments.get("isInitStep")).booleanValue();
    }

    public final String getKeypadAddress() {
        return (String) this.arguments.get("keypadAddress");
    }

    public final int getKeypadKeyIndex() {
        return ((Integer) this.arguments.get("keypadKeyIndex")).intValue();
    }

    public final String getNode0Address() {
        return (String) this.arguments.get("node0Address");
    }

    @Override
    public final int hashCode() {
        // Starts from vehicleId plus 31, then multiplies by 31 and adds each later field in turn,
        // with a null string counting 0 and isInitStep adding 1 at the end; vehicleId 1, both
        // addresses null, index 0 and isInitStep true give 32, 992, 30752, 953312, 29552672, then
        // 29552673. Large values wrap in int arithmetic.
        return (getIsInitStep() ? 1 : 0) + ((((((((getVehicleId() + 31) * 31) + (getNode0Address() != null ? getNode0Address().hashCode() : 0)) * 31) + (getKeypadAddress() != null ? getKeypadAddress().hashCode() : 0)) * 31) + getKeypadKeyIndex()) * 31);
    }

    @Override
    public final String toString() {
        return "ZalveVioSelectIconFragmentArgs{vehicleId=" + getVehicleId() + ", node0Address=" + getNode0Address() + ", keypadAddress=" + getKeypadAddress() + ", keypadKeyIndex=" + getKeypadKeyIndex() + ", isInitStep=" + getIsInitStep() + "}";
    }

    public final int getVehicleId() {
        return ((Integer) this.arguments.get("vehicleId")).intValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, not a subclass, so equality stays symmetric.
        if (obj == null || SelectIconFragmentArgs.class != obj.getClass()) {
            return false;
        }
        SelectIconFragmentArgs selectIconFragmentArgs = (SelectIconFragmentArgs) obj;
        HashMap map = this.arguments;
        // For each field, key presence must match first and then the value, so a map missing a key
        // never equals one that has it.
        if (map.containsKey("vehicleId") != selectIconFragmentArgs.arguments.containsKey("vehicleId") || getVehicleId() != selectIconFragmentArgs.getVehicleId() || map.containsKey("node0Address") != selectIconFragmentArgs.arguments.containsKey("node0Address")) {
            return false;
        }
        // Compares strings null-safely: two nulls are equal, one null is not.
        if (getNode0Address() == null ? selectIconFragmentArgs.getNode0Address() != null : !getNode0Address().equals(selectIconFragmentArgs.getNode0Address())) {
            return false;
        }
        if (map.containsKey("keypadAddress") != selectIconFragmentArgs.arguments.containsKey("keypadAddress")) {
            return false;
        }
        if (getKeypadAddress() == null ? selectIconFragmentArgs.getKeypadAddress() != null : !getKeypadAddress().equals(selectIconFragmentArgs.getKeypadAddress())) {
            return false;
        }
        return map.containsKey("keypadKeyIndex") == selectIconFragmentArgs.arguments.containsKey("keypadKeyIndex") && getKeypadKeyIndex() == selectIconFragmentArgs.getKeypadKeyIndex() && map.containsKey("isInitStep") == selectIconFragmentArgs.arguments.containsKey("isInitStep") && getIsInitStep() == selectIconFragmentArgs.getIsInitStep();
    }
}

/*
 * Holds the four navigation arguments of the edit-function screen (vehicleId, node0Address,
 * keypadAddress, keypadKeyIndex) in a map keyed by argument name. fromBundle is the only shown
 * code that fills the map. It checks the arguments in a fixed order and throws
 * IllegalArgumentException at the first one that is missing or null. The getters cast the map
 * entries back, and equals, hashCode and toString are all built on those getters.
 */
package app.listeners;

import android.os.Bundle;

import args.BundleArgs;

import java.util.HashMap;

public final class EditFunctionFragmentArgs {
  /**
   * Raw map from argument name to value: Strings for the two addresses and boxed Integers for
   * vehicleId and keypadKeyIndex, which the getters cast back.
   */
  public final HashMap values;

  public EditFunctionFragmentArgs() {
    values = new HashMap<>();
  }

  /**
   * Checks run in the order vehicleId, node0Address, keypadAddress, keypadKeyIndex, so a bundle
   * missing both addresses reports only node0Address.
   */
  public static EditFunctionFragmentArgs fromBundle(Bundle Args) {
    EditFunctionFragmentArgs ComponentArgs = new EditFunctionFragmentArgs();
    HashMap parcelValues = ComponentArgs.values;

    if (!BundleArgs.hasArgument(EditFunctionFragmentArgs.class, Args, "vehicleId")) {
      throw new IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue");
    }

    int sourceValue = Args.getInt("vehicleId");

    if (!androidx.activity.i_2.i(sourceValue, parcelValues, "vehicleId", Args, "node0Address")) {
      throw new IllegalArgumentException("Required argument \"node0Address\" is missing and does not have an android:defaultValue");
    }

    String sourceValue2 = Args.getString("node0Address");

        // A key that is present but null is rejected separately from an absent one, because the
        // argument is declared non-null.
        if (sourceValue2 == null) {
          throw new IllegalArgumentException("Argument \"node0Address\" is marked as non-null but was passed a null value.");
        }
        parcelValues.put("node0Address", sourceValue2);

        if (!Args.containsKey("keypadAddress")) {
          throw new IllegalArgumentException("Required argument \"keypadAddress\" is missing and does not have an android:defaultValue");
        }

        String sourceValue3 = Args.getString("keypadAddress");

        if (sourceValue3 == null) {
          throw new IllegalArgumentException("Argument \"keypadAddress\" is marked as non-null but was passed a null value.");
        }
        parcelValues.put("keypadAddress", sourceValue3);
        if (!Args.containsKey("keypadKeyIndex")) {
          throw new IllegalArgumentException("Required argument \"keypadKeyIndex\" is missing and does not have an android:defaultValue");
        }

        // Stored boxed; getKeypadKeyIndex unboxes it.
        parcelValues.put("keypadKeyIndex", Integer.valueOf(Args.getInt("keypadKeyIndex")));
        return ComponentArgs;
    }

  public String getKeypadAddress() {
        return (String) values.get("keypadAddress");
      }

  /**
   * Unboxes the stored Integer, so if the key was never stored this throws NullPointerException.
   */
  public int getKeypadKeyIndex() {
    return ((Integer) values.get("keypadKeyIndex")).intValue();
  }

  public String getNode0Address() {
    return (String) values.get("node0Address");
  }

  public int getVehicleId() {
    return ((Integer) values.get("vehicleId")).intValue();
  }

  /**
   * Equal only to another instance of exactly this class whose four keys are present or absent
   * alike and whose values match. Addresses compare with equals, two nulls count as equal, and the
   * ints compare by value.
   */
  @Override
  public boolean equals(Object obj) {

    if (this != obj) {
      if (obj != null) {
        Class<?> cls = obj.getClass();
        if (EditFunctionFragmentArgs.class == cls) {
          EditFunctionFragmentArgs fragmentArgs = (EditFunctionFragmentArgs) obj;
          if (this.values.containsKey("vehicleId") == fragmentArgs.values.containsKey("vehicleId")) {

            if (this.getVehicleId() != fragmentArgs.getVehicleId()) {
              return false;
            }

            boolean containsKey = this.values.containsKey("node0Address");
            HashMap hashMap = fragmentArgs.values;
            if (containsKey == hashMap.containsKey("node0Address")) {

              if (this.getNode0Address() != null ? !this.getNode0Address().equals(fragmentArgs.getNode0Address())
                  : fragmentArgs.getNode0Address() != null) {
                return false;
              }

              if (this.values.containsKey("keypadAddress") == hashMap.containsKey("keypadAddress")) {

                if (this.getKeypadAddress() != null ? !this.getKeypadAddress()
                    .equals(fragmentArgs.getKeypadAddress()) : fragmentArgs.getKeypadAddress() != null) {
                  return false;
                }
                else if (this.values.containsKey("keypadKeyIndex") == hashMap.containsKey("keypadKeyIndex")) {
                  return this.getKeypadKeyIndex() == fragmentArgs.getKeypadKeyIndex();
                }
                else {
                  return false;
                }
              }
              else {
                return false;
              }
            }
            else {
              return false;
            }
          }
          else {
            return false;
          }
        }
        else {
          return false;
        }

      }

      return false;
    }


    return true;
  }

  /**
   * Folds the four fields together with multiplier 31, seeded as 31 + vehicleId, and a null
   * address adds 0. Example: vehicleId 2, both addresses null and keypadKeyIndex 3 give 33, then
   * 1023, then 31713, then 31713 * 31 + 3 = 983106.
   */
  @Override
  public int hashCode() {

    int vehicleIdHash = this.getVehicleId() + 31;

    int hash = vehicleIdHash * 31;
    if (this.getNode0Address() != null) {
      hash = (vehicleIdHash * 31) + this.getNode0Address().hashCode();
    }

    vehicleIdHash = hash * 31;
    if (this.getKeypadAddress() != null) {
      vehicleIdHash = (hash * 31) + this.getKeypadAddress().hashCode();
    }

    hash = (vehicleIdHash * 31) + this.getKeypadKeyIndex();

    return hash;

  }

  /**
   * Labels the output with the ZalveVioEditFunctionFragmentArgs prefix and prints a null address
   * as the text null.
   */
  @Override
  public String toString() {

    StringBuilder v4 = new StringBuilder("ZalveVioEditFunctionFragmentArgs{vehicleId=");
    v4.append(this.getVehicleId());
    v4.append(", node0Address=");
    v4.append(this.getNode0Address());
    v4.append(", keypadAddress=");
    v4.append(this.getKeypadAddress());
    v4.append(", keypadKeyIndex=");
    v4.append(this.getKeypadKeyIndex());
    v4.append("}");

    return v4.toString();
  }
}

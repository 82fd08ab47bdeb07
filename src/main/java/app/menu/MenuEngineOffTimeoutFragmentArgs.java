/*
 * Carries two required arguments, vehicleId and keypadAddress, read once from a Bundle by
 * fromBundle and stored in a name-keyed map. fromBundle rejects a missing key or a null address
 * with IllegalArgumentException, so an instance it returns holds both; the getters, equals,
 * hashCode and toString all read from that map.
 */
package app.menu;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

public final class MenuEngineOffTimeoutFragmentArgs  {

    @SuppressLint("RestrictedApi")
    public final HashMap arguments = new HashMap();

    @SuppressLint("RestrictedApi")
    public MenuEngineOffTimeoutFragmentArgs() {
    }

    @SuppressWarnings("RestrictedApi")
    @NonNull
    public static MenuEngineOffTimeoutFragmentArgs fromBundle(@NonNull Bundle bundle) {
        MenuEngineOffTimeoutFragmentArgs result = new MenuEngineOffTimeoutFragmentArgs();
        bundle.setClassLoader(MenuEngineOffTimeoutFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("vehicleId")) {
            // The presence check comes first because Bundle.getInt would otherwise return 0 for a
            // missing vehicleId and hide the error.
            result.arguments.put("vehicleId", bundle.getInt("vehicleId"));
        } else {
            throw new IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("keypadAddress")) {
            String keypadAddress;
            keypadAddress = bundle.getString("keypadAddress");
            // Covers a key that was put with a null value, which containsKey alone does not catch.
            if (keypadAddress == null) {
                throw new IllegalArgumentException("Argument \"keypadAddress\" is marked as non-null but was passed a null value.");
            }
            result.arguments.put("keypadAddress", keypadAddress);
        } else {
            throw new IllegalArgumentException("Required argument \"keypadAddress\" is missing and does not have an android:defaultValue");
        }
        return result;
    }

    @SuppressWarnings("RestrictedApi")
    @NonNull
    public String getKeypadAddress() {
        return (String) arguments.get("keypadAddress");
    }

    @SuppressWarnings("RestrictedApi")
    public int getVehicleId() {
        return (int) arguments.get("vehicleId");
    }

    @SuppressWarnings("RestrictedApi")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        MenuEngineOffTimeoutFragmentArgs that = (MenuEngineOffTimeoutFragmentArgs) object;
        // Presence is compared before the values so that an instance lacking a key never equals
        // one that has it.
        if (arguments.containsKey("vehicleId") != that.arguments.containsKey("vehicleId")) {
            return false;
        }
        if (getVehicleId() != that.getVehicleId()) {
            return false;
        }
        if (arguments.containsKey("keypadAddress") != that.arguments.containsKey("keypadAddress")) {
            return false;
        }
        if (getKeypadAddress() != null ? !getKeypadAddress().equals(that.getKeypadAddress()) : that.getKeypadAddress() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + getVehicleId();
        // For example vehicleId 0 with a null address gives 31 * (31 * 1 + 0) + 0 = 961.
        result = 31 * result + (getKeypadAddress() != null ? getKeypadAddress().hashCode() : 0);
        return result;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public String toString() {
        return "MenuEngineOffTimeoutFragmentArgs{"
                + "vehicleId=" + getVehicleId()
                + ", keypadAddress=" + getKeypadAddress()
                + "}";
    }
}

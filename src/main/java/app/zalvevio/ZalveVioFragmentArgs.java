/*
 * Holds the vehicleId and zalveVioAddress navigation arguments for the fragment, read once by
 * fromBundle. The static factory fills the map, the getters cast the values back out, and equals,
 * hashCode and toString are derived from the getters. As a result, two instances built from
 * Bundles with equal values compare equal and hash alike.
 */
package app.zalvevio;

import android.os.Bundle;

import args.BundleArgs;

import java.util.HashMap;

/**
 * Typed navigation arguments for the rock light screen. fromBundle returns only when vehicleId and
 * a non-null zalveVioAddress are both present.
 */
public final class ZalveVioFragmentArgs
{
    /**
     * Keys are argument names. vehicleId is stored boxed as an Integer and must be unboxed by
     * getVehicleId.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Checks vehicleId before zalveVioAddress. The first failure throws IllegalArgumentException,
     * so no partial instance escapes.
     */
    public static ZalveVioFragmentArgs fromBundle(final Bundle bundle)
    {
        ZalveVioFragmentArgs rocklightfragmentargs = new ZalveVioFragmentArgs();
        // Presence is tested before getInt because getInt would return 0 for an absent key and
        // hide the missing argument.
        if(!BundleArgs.hasArgument(ZalveVioFragmentArgs.class, bundle, "vehicleId"))
            throw new IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue");
        int vehicleId = bundle.getInt("vehicleId");
        // Puts vehicleId into the map and checks that zalveVioAddress is present
        if(!androidx.activity.i_2.i(vehicleId, rocklightfragmentargs.arguments, "vehicleId", bundle, "zalveVioAddress"))
            throw new IllegalArgumentException("Required argument \"zalveVioAddress\" is missing and does not have an android:defaultValue");
        String s = bundle.getString("zalveVioAddress");
        // A key that is present but holds null is rejected here, separately from a missing key.
        // Both cases end in an exception.
        if(s == null)
        {
            throw new IllegalArgumentException("Argument \"zalveVioAddress\" is marked as non-null but was passed a null value.");
        } else
        {
            rocklightfragmentargs.arguments.put("zalveVioAddress", s);
            return rocklightfragmentargs;
        }
    }

    public String getZalveVioAddress()
    {
        return (String)arguments.get("zalveVioAddress");
    }

    public int getVehicleId()
    {
        // Unboxing relies on vehicleId being in the map, which fromBundle guarantees for any
        // instance it returns.
        return ((Integer)arguments.get("vehicleId")).intValue();
    }

    @Override
    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj == null || (obj).getClass() != getClass())
        {
            return false;
        } else
        {
            ZalveVioFragmentArgs rocklightfragmentargs = (ZalveVioFragmentArgs)obj;
            // Differences in which keys are present decide the result before any value is read.
            if(arguments.containsKey("vehicleId") != rocklightfragmentargs.arguments.containsKey("vehicleId"))
                return false;
            if(getVehicleId() != rocklightfragmentargs.getVehicleId())
                return false;
            if(arguments.containsKey("zalveVioAddress") != rocklightfragmentargs.arguments.containsKey("zalveVioAddress"))
                return false;
            return getZalveVioAddress() == null ? rocklightfragmentargs.getZalveVioAddress() == null : getZalveVioAddress().equals(rocklightfragmentargs.getZalveVioAddress());
        }
    }

    @Override
    public int hashCode()
    {
        // Example: vehicleId 7 with a null address gives (7 + 31) * 31 + 0 = 1178.
        return (getVehicleId() + 31) * 31 + (getZalveVioAddress() == null ? 0 : getZalveVioAddress().hashCode());
    }

    @Override
    public String toString()
    {
        // For vehicleId 7 and address "AA" this yields ZalveVioFragmentArgs{vehicleId=7,
        // zalveVioAddress=AA}.
        return (new StringBuilder()).append("ZalveVioFragmentArgs{vehicleId=").append(getVehicleId()).append(", zalveVioAddress=").append(getZalveVioAddress()).append("}").toString();
    }
}

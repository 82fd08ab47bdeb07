/*
 * Reads the requestCode and mimeType navigation arguments out of a Bundle into a typed holder.
 * fromBundle checks requestCode first, then mimeType, and throws IllegalArgumentException on the
 * first missing or null value, so any instance it returns holds both keys. The getters cast the
 * map values back, and equals, hashCode and toString are built on those getters.
 */
package app.zalvevio;

import android.os.Bundle;

import args.BundleArgs;

import java.util.HashMap;

public final class SelectMusicFragmentArgs
{
    /**
     * Maps argument names to boxed values: an Integer under requestCode and a String under
     * mimeType.
     */
    public final HashMap arguments = new HashMap();

    public static SelectMusicFragmentArgs fromBundle(final Bundle bundle)
    {
        SelectMusicFragmentArgs selectmusicfragmentargs = new SelectMusicFragmentArgs();
        // Presence is tested before getInt because getInt returns 0 for an absent key, which would
        // hide the missing argument.
        if(!BundleArgs.hasArgument(SelectMusicFragmentArgs.class, bundle, "requestCode"))
            throw new IllegalArgumentException("Required argument \"requestCode\" is missing and does not have an android:defaultValue");
        int requestCode = bundle.getInt("requestCode");
        // Puts requestCode into the map and checks that mimeType is present
        if(!androidx.activity.i_2.i(requestCode, selectmusicfragmentargs.arguments, "requestCode", bundle, "mimeType"))
            throw new IllegalArgumentException("Required argument \"mimeType\" is missing and does not have an android:defaultValue");
        String s = bundle.getString("mimeType");
        // The key can be present with a null value. That case gets its own exception, separate
        // from a missing key.
        if(s == null)
        {
            throw new IllegalArgumentException("Argument \"mimeType\" is marked as non-null but was passed a null value.");
        } else
        {
            selectmusicfragmentargs.arguments.put("mimeType", s);
            return selectmusicfragmentargs;
        }
    }

    public String getMimeType()
    {
        return (String)arguments.get("mimeType");
    }

    public int getRequestCode()
    {
        return ((Integer)arguments.get("requestCode")).intValue();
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
            SelectMusicFragmentArgs selectmusicfragmentargs = (SelectMusicFragmentArgs)obj;
            if(arguments.containsKey("requestCode") != selectmusicfragmentargs.arguments.containsKey("requestCode"))
                return false;
            if(getRequestCode() != selectmusicfragmentargs.getRequestCode())
                return false;
            if(arguments.containsKey("mimeType") != selectmusicfragmentargs.arguments.containsKey("mimeType"))
                return false;
            // Key presence and requestCode are compared first, so this line only decides between
            // instances that already match on both.
            return getMimeType() == null ? selectmusicfragmentargs.getMimeType() == null : getMimeType().equals(selectmusicfragmentargs.getMimeType());
        }
    }

    @Override
    public int hashCode()
    {
        // Example: requestCode 2 with a null mimeType gives (2 + 31) * 31 + 0 = 1023. Large
        // request codes simply wrap in int arithmetic.
        return (getRequestCode() + 31) * 31 + (getMimeType() == null ? 0 : getMimeType().hashCode());
    }

    @Override
    public String toString()
    {
        return (new StringBuilder()).append("SelectMusicFragmentArgs{requestCode=").append(getRequestCode()).append(", mimeType=").append(getMimeType()).append("}").toString();
    }
}

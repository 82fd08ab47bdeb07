/*
 * Holds the arguments of a login screen as a map with one required int, popupHomeAction.
 * fromBundle fills the map and throws when the key is absent. equals, hashCode and toString all
 * read that int through getPopupHomeAction, so they need an instance where it is set.
 */
package app.nav;

import android.os.Bundle;

import args.BundleArgs;

import java.util.HashMap;

public final class LoginFragmentArgs {
    public final HashMap arguments = new HashMap();

    public static LoginFragmentArgs fromBundle(Bundle bundle) {
        LoginFragmentArgs args = new LoginFragmentArgs();
        // BundleArgs.hasKey decides presence. Without it, Bundle.getInt would quietly give 0 for a
        // missing key.
        if (BundleArgs.hasKey(LoginFragmentArgs.class, bundle, "popupHomeAction")) {
            args.arguments.put("popupHomeAction", bundle.getInt("popupHomeAction"));
            return args;
        }
        throw new IllegalArgumentException(
                "Required argument \"popupHomeAction\" is missing and does not have an"
                        + " android:defaultValue");
    }

    public int getPopupHomeAction() {
        // On an instance made with the constructor and never filled, get returns null and unboxing
        // throws a NullPointerException.
        return (Integer) this.arguments.get("popupHomeAction");
    }

    @Override // java.lang.Object
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        LoginFragmentArgs that = (LoginFragmentArgs) object;
        return this.arguments.containsKey("popupHomeAction") == that.arguments.containsKey("popupHomeAction")
                && getPopupHomeAction() == that.getPopupHomeAction();
    }

    @Override // java.lang.Object
    public int hashCode() {
        // For a popupHomeAction of 5, this gives 36.
        return 31 + getPopupHomeAction();
    }

    @Override // java.lang.Object
    public String toString() {
        return "LoginFragmentArgs{popupHomeAction="
                + getPopupHomeAction()
                + "}";
    }
}

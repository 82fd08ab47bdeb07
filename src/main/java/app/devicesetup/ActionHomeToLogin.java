/*
 * Describes the navigation action R.id.action_home_to_login as a NavDirections value with a single
 * int argument, popupHomeAction, which the constructor sets to R.id.action_popup_to_home.
 * getArguments copies it from the arguments map into a Bundle. equals, hashCode and toString read
 * it through getPopupHomeAction.
 */
package app.devicesetup;

import android.os.Bundle;

import com.zennolia.projectx.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionHomeToLogin
        implements NavDirections
{
    /**
     * Maps argument names to boxed values. Reads cast back, because the map is raw.
     */
    public final HashMap arguments = new HashMap();

    public ActionHomeToLogin()
    {
        this.arguments.put("popupHomeAction", Integer.valueOf(R.id.action_popup_to_home));
    }

    @Override
    public final Bundle getArguments()
    {
        Bundle localBundle = new Bundle();
        // The constructor stores this key, so the Bundle contains it unless the public map was
        // changed afterwards.
        if (this.arguments.containsKey("popupHomeAction")) {
            localBundle.putInt("popupHomeAction", ((Integer)this.arguments.get("popupHomeAction")).intValue());
        }
        return localBundle;
    }

    @Override
    public final int getActionId() { return R.id.action_home_to_login; }

    /**
     * Throws NullPointerException if the popupHomeAction key is missing, because the unboxing gets
     * null.
     */
    public final int getPopupHomeAction() { return ((Integer)this.arguments.get("popupHomeAction")).intValue(); }

    public final boolean equals(Object paramObject)
    {
        if (this == paramObject) {
            return true;
        }
        // The exact class must match, so an ActionHomeSettingToLogin holding the same value is not
        // equal to this.
        if ((paramObject != null) && (ActionHomeToLogin.class == paramObject.getClass())) {
            ActionHomeToLogin localActionHomeToLogin = (ActionHomeToLogin)paramObject;
            if (this.arguments.containsKey("popupHomeAction") != localActionHomeToLogin.arguments.containsKey("popupHomeAction")) {
                return false;
            }
            return getPopupHomeAction() == localActionHomeToLogin.getPopupHomeAction();
        }
        return false;
    }

    public final int hashCode() {
        // With popupHomeAction p, the result is (p + 31) * 31 plus the literal shown as actionId
        // in toString.
        return (getPopupHomeAction() + 31) * 31 + 2131230801;
    }

    public final String toString() {
        return "ActionHomeToLogin(actionId=2131230801){popupHomeAction=" + getPopupHomeAction() + "}";
    }
}

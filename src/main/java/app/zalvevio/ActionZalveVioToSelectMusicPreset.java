/*
 * Builds the navigation step to music preset selection as an androidx NavDirections. The
 * constructor fills a map keyed by argument name. getArguments() copies that map into a Bundle for
 * the navigation library, and getActionId() supplies the action. The getters, equals, hashCode and
 * toString all read the same map, so they see the same values.
 */
package app.zalvevio;

import android.os.Bundle;

import com.zennolia.projectx.R;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public final class ActionZalveVioToSelectMusicPreset implements NavDirections {
    /**
     * Backing store keyed by the Bundle key strings. Any value put here after construction is seen
     * by every getter, by equals and hashCode, and by the next getArguments() call.
     */
    public final HashMap arguments = new HashMap();

    public ActionZalveVioToSelectMusicPreset(String mimeType) {
        // requestCode is not a parameter: every instance built here starts with the boxed Integer
        // 1, which getRequestCode() unboxes.
        this.arguments.put("requestCode", 1);
        // A null mimeType is rejected here, so getArguments() always writes a non-null string.
        if (mimeType == null) {
            throw new IllegalArgumentException("Argument \"mimeType\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("mimeType", mimeType);
    }

    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // Each key is copied only when present, so a missing entry is left out of the Bundle
        // rather than written with a default.
        if (this.arguments.containsKey("requestCode")) {
            __result.putInt("requestCode", ((Integer) this.arguments.get("requestCode")).intValue());
        }
        if (this.arguments.containsKey("mimeType")) {
            __result.putString("mimeType", (String) this.arguments.get("mimeType"));
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_rock_light_to_select_music_preset;
    }

    public int getRequestCode() {
        return ((Integer) this.arguments.get("requestCode")).intValue();
    }

    public String getMimeType() {
        return (String) this.arguments.get("mimeType");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionZalveVioToSelectMusicPreset that = (ActionZalveVioToSelectMusicPreset) object;
        // Both key presence and value are checked before mimeType is compared. getActionId() is
        // not compared, because it returns the same resource id for every instance.
        if (this.arguments.containsKey("requestCode") != that.arguments.containsKey("requestCode") || getRequestCode() != that.getRequestCode() || this.arguments.containsKey("mimeType") != that.arguments.containsKey("mimeType")) {
            return false;
        }
        if (getMimeType() != null) {
            if (!getMimeType().equals(that.getMimeType())) {
                return false;
            }
        } else if (that.getMimeType() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = 1 * 31;
        // With requestCode 1 the first term is always (31 + 1) * 31 = 992. The mimeType hash and
        // getActionId() are added after it.
        return androidx.activity.h_2.b((result + getRequestCode()) * 31, getMimeType() != null ? getMimeType().hashCode() : 0, 31, getActionId());
    }

    public String toString() {
        // The action id in this text is a fixed literal and is not read from getActionId().
        return "ActionZalveVioToSelectMusicPreset(actionId=2131230848){requestCode=" + getRequestCode() + ", mimeType=" + getMimeType() + "}";
    }
}

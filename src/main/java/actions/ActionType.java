/*
 * Builds the navigation actions screens use to pop back to a fixed destination, plus one formatter
 * for play positions. Every factory returns a new ActionOnlyNavDirections that carries only a
 * destination action id and no arguments, so callers can pass the result straight to a
 * NavController. Seven factories point at the ghost box pop-up action, two at the rock light one
 * and two at home. The names differ, but the results within each group are identical.
 */
package actions;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zennolia.projectx.R;

import java.util.Locale;

/**
 * Static helpers the shrinker gathered from several places: the global pop-back actions the
 * screens' generated Directions classes offer (a disconnected keypad returns to the ghost box
 * screen, a disconnected rock light to the rock light screen), and a time text.
 */
public final class ActionType {

    /**
     * Each ghost box factory builds a new object per call, and the seven are interchangeable;
     * changing one leaves the others as they are.
     */
    public static NavDirections defaultAction() {
        return new ActionOnlyNavDirections(R.id.action_popup_to_ghost_box);
    }

    public static NavDirections ghostBoxAction() {
        return new ActionOnlyNavDirections(R.id.action_popup_to_ghost_box);
    }

    public static NavDirections ghostBox() {
        return new ActionOnlyNavDirections(R.id.action_popup_to_ghost_box);
    }

    public static NavDirections addStep() {
        return new ActionOnlyNavDirections(R.id.action_popup_to_ghost_box);
    }

    public static NavDirections editFunctionAction() {
        return new ActionOnlyNavDirections(R.id.action_popup_to_ghost_box);
    }

    public static NavDirections lowVoltageAction() {
        return new ActionOnlyNavDirections(R.id.action_popup_to_ghost_box);
    }

    public static NavDirections alternateAction() {
        return new ActionOnlyNavDirections(R.id.action_popup_to_ghost_box);
    }

    public static NavDirections zalveVioAction() {
        return new ActionOnlyNavDirections(R.id.action_popup_to_rock_light);
    }

    public static NavDirections zalveVio() {
        return new ActionOnlyNavDirections(R.id.action_popup_to_rock_light);
    }

    /** Back to home: the end of an add-device flow whose device is already stored. */
    public static NavDirections create() {
        return new ActionOnlyNavDirections(R.id.action_popup_to_home);
    }

    /** A debug-log call whose arguments were stripped from the release build: does nothing. */
    public static void hide() {
    }

    /** Back to home, as create() (the BLE device picker's "already added"). */
    public static NavDirections current() {
        return new ActionOnlyNavDirections(R.id.action_popup_to_home);
    }

    /**
     * A play position in seconds as "mm:ss", or "hh:mm:ss" from one hour on.
     */
    public static String fromValue(Integer seconds) {
        // Unboxing throws NullPointerException on a null argument. Example: 3725 gives hours 1,
        // then 125 / 60 = 2 minutes and 5 seconds, so "01:02:05"; 125 gives hours 0 and takes the
        // "02:05" form.
        int value = seconds.intValue();
        int hours = value / 3600;
        int minutes = value % 3600 / 60;
        int secs = value % 60;
        // %02d only sets a minimum width, so 100 hours or more print three digits; the fixed
        // English locale keeps the digits ASCII whatever the device locale is.
        return hours > 0
                ? String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, secs)
                : String.format(Locale.ENGLISH, "%02d:%02d", minutes, secs);
    }
}

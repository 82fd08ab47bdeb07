/*
 * Static helpers that queue navigation on a ViewEventSource, turn 1-based ordinals into names or
 * codes, build strings and fill collections. The name lookups return the four-letter string "null"
 * for an unknown ordinal, while c and j throw instead. None of the helpers keeps any state between
 * calls.
 */
package androidx.activity;

import android.util.SparseArray;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.NavDestinationAction;
import app.ui.NavDirectionAction;
import app.ui.ViewEventSource;


import androidx.navigation.NavDirections;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.HashMap;

public final class b0_2 {

    /**
     * Wraps the directions in a NavDirectionAction and hands it to observeNavigation; d_2 uses
     * this for its icon-picker opcodes.
     */
    public static void a(ViewEventSource $this$enqueue, NavDirections directions) {
        $this$enqueue.observeNavigation(new NavDirectionAction(directions));
    }

    /**
     * Same path as a, but for a raw action id, which is wrapped in a NavDestinationAction.
     */
    public static void b(ViewEventSource $this$enqueueInt, int actionId) {
        $this$enqueueInt.observeNavigation(new NavDestinationAction(actionId));
    }

    /**
     * Covers ordinals 1 to 11; 0, negatives and values above 11 give the text "null", not a null
     * reference.
     */
    public static String n(int i) {
        switch (i) {
            case 1:
                return "NO_ERROR";
            case 2:
                return "PROTOCOL_ERROR";
            case 3:
                return "INTERNAL_ERROR";
            case 4:
                return "FLOW_CONTROL_ERROR";
            case 5:
                return "REFUSED_STREAM";
            case 6:
                return "CANCEL";
            case 7:
                return "COMPRESSION_ERROR";
            case 8:
                return "CONNECT_ERROR";
            case 9:
                return "ENHANCE_YOUR_CALM";
            case 10:
                return "INADEQUATE_SECURITY";
            case 11:
                return "HTTP_1_1_REQUIRED";
            default:
                return "null";
        }
    }

    /**
     * Maps ordinals to codes that skip 4 to 6: 1 to 4 give 0 to 3, then 5 gives 7 and so on, up to
     * 11, which gives 13.
     */
    public static int c(int i) {
        switch (i) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
                return 7;
            case 6:
                return 8;
            case 7:
                return 9;
            case 8:
                return 10;
            case 9:
                return 11;
            case 10:
                return 12;
            case 11:
                return 13;
            default:
                // Any input outside 1 to 11 ends here, and throwing null raises a
                // NullPointerException.
                throw null;
        }
    }

    // d (Firebase Auth's int-to-proto) and e (RecyclerView's exception label) were library helpers
    // merged here; nothing in the app calls them and the served jars keep their own.


    public static String o(int i) {
        // Same lookup pattern for three values; any other ordinal gives the text "null".
        switch (i) {
            case 1:
                return "OK";
            case 2:
                return "BAD_CONFIG";
            case 3:
                return "AUTH_ERROR";
            default:
                return "null";
        }
    }

    public static String h(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    /**
     * Gives the same result as h, built with one explicit StringBuilder; a null argument appends
     * the text "null".
     */
    public static String m(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3).toString();
    }

    public static String q(int i) {
        switch (i) {
            case 1:
                return "STATE_DISCONNECTED";
            case 2:
                return "STATE_CONNECTING";
            case 3:
                return "STATE_CONNECTED";
            case 4:
                return "STATE_DISCONNECTING";
            default:
                return "null";
        }
    }

    public static String f(String str, int i) {
        return new StringBuilder(str).append(i).toString();
    }

    public static String g(String str, int i, String str2, int i2) {
        return new StringBuilder(str).append(i).append(str2).append(i2).toString();
    }

    /**
     * Returns the builder itself rather than a String, so the caller can keep appending.
     */
    public static StringBuilder i(String str, int i, String str2) {
        return new StringBuilder(str).append(i).append(str2);
    }

    /**
     * Stores each string as a one-element immutable list under its paired key; if two keys are
     * equal, the later put replaces the earlier one.
     */
    public static void k(String str, SparseArray sparseArray, int i, String str2, int i2, String str3, int i3, String str4, int i4) {
        sparseArray.put(i, Collections.singletonList(str));
        sparseArray.put(i2, Collections.singletonList(str2));
        sparseArray.put(i3, Collections.singletonList(str3));
        sparseArray.put(i4, Collections.singletonList(str4));
    }

    /**
     * If str and str3 are equal, the boxed integer replaces str2, because it is put second.
     */
    public static void l(HashMap hashMap, String str, String str2, int i, String str3) {
        hashMap.put(str, str2);
        hashMap.put(str3, Integer.valueOf(i));
    }

    /**
     * Never returns normally: every call ends in a NullPointerException.
     */
    public static void j(Object obj) {
        throw null;
    }

    /**
     * Covers ordinals 1 to 4; other values give the text "null".
     */
    public static String p(int i) {
        switch (i) {
            case 1:
                return "IDLE";
            case 2:
                return "QUEUING";
            case 3:
                return "QUEUED";
            case 4:
                return "RUNNING";
            default:
                return "null";
        }
    }

    /**
     * Passes 11 to p.g_2.e and returns its array unchanged.
     */
    public static int[] _values() {
        return p.g_2.e(11);
    }
}

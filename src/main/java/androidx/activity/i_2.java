/*
 * Gathers small static helpers that share no state. They cover an event bus channel lookup, string
 * concatenation on a caller's builder, one step of reading arguments from a bundle, and a lookup
 * from an auth error code to its position in a fixed table.
 */
package androidx.activity;

import android.os.Bundle;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;

import java.util.HashMap;

/**
 * Helpers shared by the view models, the generated argument classes and the sign-in handlers.
 */
public final class i_2 {

    /**
     * Names returned by the auth exceptions' error code, in their declared order; n() answers the
     * 1-based position, and ERROR_UNKNOWN (37) stands for any code the list does not hold.
     */
    private static final String[] AUTH_ERRORS = {
            "ERROR_INVALID_CUSTOM_TOKEN", "ERROR_CUSTOM_TOKEN_MISMATCH", "ERROR_INVALID_CREDENTIAL",
            "ERROR_INVALID_EMAIL", "ERROR_WRONG_PASSWORD", "ERROR_USER_MISMATCH",
            "ERROR_REQUIRES_RECENT_LOGIN", "ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL",
            "ERROR_EMAIL_ALREADY_IN_USE", "ERROR_CREDENTIAL_ALREADY_IN_USE", "ERROR_USER_DISABLED",
            "ERROR_USER_TOKEN_EXPIRED", "ERROR_USER_NOT_FOUND", "ERROR_INVALID_USER_TOKEN",
            "ERROR_OPERATION_NOT_ALLOWED", "ERROR_TOO_MANY_REQUESTS", "ERROR_WEAK_PASSWORD",
            "ERROR_EXPIRED_ACTION_CODE", "ERROR_INVALID_ACTION_CODE", "ERROR_INVALID_MESSAGE_PAYLOAD",
            "ERROR_INVALID_RECIPIENT_EMAIL", "ERROR_INVALID_SENDER", "ERROR_MISSING_EMAIL",
            "ERROR_MISSING_PASSWORD", "ERROR_MISSING_PHONE_NUMBER", "ERROR_INVALID_PHONE_NUMBER",
            "ERROR_MISSING_VERIFICATION_CODE", "ERROR_INVALID_VERIFICATION_CODE",
            "ERROR_MISSING_VERIFICATION_ID", "ERROR_INVALID_VERIFICATION_ID", "ERROR_RETRY_PHONE_AUTH",
            "ERROR_SESSION_EXPIRED", "ERROR_QUOTA_EXCEEDED", "ERROR_APP_NOT_AUTHORIZED",
            "ERROR_API_NOT_AVAILABLE", "ERROR_WEB_CONTEXT_CANCELED", "ERROR_UNKNOWN"};

    /**
     * The event channel of one owner class: the key is the class's string form followed by name,
     * so two view models of the same class share the channel.
     */
    public static <T> Observable<T> e(Class<?> owner, String name) {
        // The key uses Class.toString, which adds the prefix "class " or "interface ". Example:
        // owner p.Foo with name "done" gives "class p.Foodone". Callers must use the same owner
        // class and name to meet on one channel.
        return LiveEventBus.get(owner + name);
    }

    /**
     * Appends both strings and returns the whole builder, so any text already in the builder is
     * part of the result, and the builder stays modified.
     */
    public static String g(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /**
     * Stores the int argument already read under key and tells whether the next argument is present.
     */
    public static boolean i(int value, HashMap map, String key, Bundle bundle, String nextKey) {
        // The value is boxed into the raw map and replaces any entry already under key; the return
        // only reports whether nextKey is present and reads nothing from the bundle.
        map.put(key, Integer.valueOf(value));
        return bundle.containsKey(nextKey);
    }

    /**
     * 1-based position of an auth error code; throws IllegalArgumentException for an unknown code,
     * as an enum's valueOf does.
     */
    public static int n(String errorCode) {
        // A null code is rejected before the scan with NullPointerException, not
        // IllegalArgumentException.
        if (errorCode == null) {
            throw new NullPointerException("Name is null");
        }
        // Linear scan over 37 entries. Example: "ERROR_INVALID_EMAIL" sits at index 3 and returns
        // 4, and "ERROR_UNKNOWN" returns 37; a code not in the table, even one differing only in
        // case, throws.
        for (int i = 0; i < AUTH_ERRORS.length; i++) {
            if (AUTH_ERRORS[i].equals(errorCode)) {
                return i + 1;
            }
        }
        throw new IllegalArgumentException("No enum constant " + errorCode);
    }
}

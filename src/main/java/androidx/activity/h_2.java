/*
 * Static helpers: a type check that passes only null, an arithmetic shortcut, string concatenation
 * shortcuts, and ordinal-to-name lookups for command errors, result states and token kinds. The
 * lookups differ on unknown input: a throws, while i and j return the text "null".
 */
package androidx.activity;

public final class h_2 {

    // Throws ClassCastException for any non-null value
    public static void g(Object t) {
        if (t == null) return;
        throw new ClassCastException();
    }

    public static void h(Object owner, int givenType, int expectedType, int position) {
        throw null;
    }

    public static int b(int first, int second, int multiplier, int offset) {
        // Sum times multiplier plus offset. For example, b(2, 3, 31, 7) gives (2 + 3) * 31 + 7 =
        // 162, and large results wrap around under int overflow.
        return (first + second) * multiplier + offset;
    }

    public static void f() {
    }

    public static String a(int i) {
        // Unlike i and j, an unknown ordinal here, such as 0 or anything above 8, throws a
        // NullPointerException instead of returning "null".
        switch (i) {
            case 1:
                return "ERROR_CMD_RESULT_ERROR";
            case 2:
                return "ERROR_CMD_CONNECTED_BY_OTHER_DEVICE";
            case 3:
                return "ERROR_CMD_EVENT_RECORDING";
            case 4:
                return "ERROR_CMD_SD_CARD_NOT_INSERT";
            case 5:
                return "ERROR_CMD_DISCONNECT";
            case 6:
                return "ERROR_APP_ERROR";
            case 7:
                return "ERROR_APP_STORAGE_FULL";
            case 8:
                return "ERROR_UNKNOWN_ERROR";
            default:
                throw null;
        }
    }

    public static String i(int i) {
        // Covers ordinals 1 to 3; other values give the text "null".
        switch (i) {
            case 1:
                return "SUCCESS";
            case 2:
                return "FAILURE";
            case 3:
                return "LOADING";
            default:
                return "null";
        }
    }

    public static String j(int i) {
        // Covers ordinals 1 to 10; other values give the text "null".
        switch (i) {
            case 1:
                return "BEGIN_ARRAY";
            case 2:
                return "END_ARRAY";
            case 3:
                return "BEGIN_OBJECT";
            case 4:
                return "END_OBJECT";
            case 5:
                return "NAME";
            case 6:
                return "STRING";
            case 7:
                return "NUMBER";
            case 8:
                return "BOOLEAN";
            case 9:
                return "NULL";
            case 10:
                return "END_DOCUMENT";
            default:
                return "null";
        }
    }

    public static String e(String str, String str2) {
        return str + str2;
    }

    public static String d(String str, androidx.fragment.app.Fragment fragment, String str2) {
        // The fragment is appended through StringBuilder.append(Object), which uses its toString;
        // a null fragment appends "null".
        return new StringBuilder(str).append(fragment).append(str2).toString();
    }

    public static String c(String str, long j) {
        // Appends the long in decimal; for example, c("id=", 42L) gives "id=42".
        return new StringBuilder(str).append(j).toString();
    }
}

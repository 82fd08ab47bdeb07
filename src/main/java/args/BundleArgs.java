/*
 * Small static helpers: a key check for argument bundles that is aware of class loaders (with four
 * forwarding aliases), a starter for a two-string builder, and an empty marker call.
 */
package args;

import android.os.Bundle;

/**
 * Helpers of the generated navigation-argument classes (and two string/notification helpers the
 * shrinker kept beside them).
 */
public final class BundleArgs {

    /**
     * Reads the bundle with the argument class's loader (so Parcelable arguments resolve) and tells
     * whether the key is present.
     */
    public static boolean hasArgument(Class<?> argsClass, Bundle bundle, String key) {
        // The loader is set before containsKey because querying a parcelled bundle unparcels it,
        // and Parcelable values need the argument class's loader to be created. The loader stays
        // set on the caller's bundle afterwards.
        bundle.setClassLoader(argsClass.getClassLoader());
        return bundle.containsKey(key);
    }

    public static boolean containsKey(Class<?> argsClass, Bundle bundle, String key) {
        // This method and the three after it only forward, so all five give the same answer.
        return hasArgument(argsClass, bundle, key);
    }

    public static boolean hasKey(Class<?> argsClass, Bundle bundle, String key) {
        return hasArgument(argsClass, bundle, key);
    }

    public static boolean containsArgument(Class<?> argsClass, Bundle bundle, String key) {
        return hasArgument(argsClass, bundle, key);
    }

    public static boolean containsArg(Class<?> argsClass, Bundle bundle, String key) {
        return hasArgument(argsClass, bundle, key);
    }

    /**
     * A builder holding first followed by second, for the caller to go on appending.
     */
    public static StringBuilder builderOf(String first, String second) {
        // Example: builderOf("a", "b") holds "ab", and a null argument is appended as "null".
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        return builder;
    }

    /**
     * Marks the point after which the notification-channel API (Android O) is used; the caller
     * already checked the SDK level, so nothing is left to do here.
     */
    public static void requireNotificationApi() {
    }
}

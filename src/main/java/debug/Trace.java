/*
 * Holds one static method, mark(), that does nothing; the private constructor keeps the class from
 * being instantiated.
 */
package debug;

/**
 * The app's debug trace hook (a merged logging helper whose call sites kept no arguments). The
 * release build logs nothing here, so mark() does nothing.
 */
public final class Trace {

    private Trace() {
    }

    public static void mark() {
    }
}

// Stand-in for AbtException (Firebase is not served).
package y6;

public final class a_2 extends Exception {
    public a_2(String message) {
        super(message);
    }
}

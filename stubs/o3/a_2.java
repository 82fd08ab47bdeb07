// Stand-in (not served): FirebaseUI-Auth's fragment host contract (shrunk o3.a_2 with its nested
// callback interface a_3), only what the app's code names.
package o3;

public final class a_2 {
    public interface a_3 {
    }
}

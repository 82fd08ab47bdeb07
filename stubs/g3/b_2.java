// Stand-in (not served): FirebaseUI-Auth's FirebaseAuthUIAuthenticationResult (shrunk g3.b_2).
package g3;

public final class b_2 {
    /** The IdpResponse, null when the flow returned none. */
    public final f3.j_2 a;
    /** The activity result code (-1 = RESULT_OK). */
    public final Integer b;

    public b_2(f3.j_2 response, Integer resultCode) {
        this.a = response;
        this.b = resultCode;
    }
}

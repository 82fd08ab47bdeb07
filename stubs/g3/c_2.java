// Stand-in for FirebaseUI's FlowParameters (FirebaseUI is not served): the sign-in flow's app name.
package g3;

public final class c_2 {
    public final String a;

    public c_2(String appName) {
        a = appName;
    }
}

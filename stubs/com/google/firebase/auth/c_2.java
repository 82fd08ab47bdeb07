// Stand-in (not served): Firebase Auth's notification of one auth state listener.
package com.google.firebase.auth;

public final class c_2 implements Runnable {
    public final FirebaseAuth auth;
    public final FirebaseAuth.a_2 listener;

    public c_2(FirebaseAuth auth, FirebaseAuth.a_2 listener) {
        this.auth = auth;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(auth);
    }
}

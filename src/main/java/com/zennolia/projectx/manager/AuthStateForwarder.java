/*
 * Bridges a FirebaseAuth listener to AccountManager: when its callback a fires, it passes the auth
 * object's f field to the manager's onUserChanged.
 */
package com.zennolia.projectx.manager;

import com.google.firebase.auth.FirebaseAuth;

public final class AuthStateForwarder implements FirebaseAuth.a_2 {
    public final AccountManager mgr;

    public AuthStateForwarder(AccountManager mgr) {
        this.mgr = mgr;
    }

    @Override
    public void a(FirebaseAuth auth) {
        AccountManager mgr = this.mgr;
        mgr.onUserChanged(auth.f);
    }
}

/*
 * Tracks which sign-in provider the account uses, holding it in a LiveData and saving it in
 * private SharedPreferences. The constructor restores the saved value and runs onUserChanged once.
 * It then builds an AuthStateForwarder around this manager and registers it with the FirebaseAuth
 * instance. onUserChanged maps provider ids to a LoginType, saves it through persistLoginType, and
 * settles any emitter waiting in pendingSignIn. getInstance creates one shared instance on its
 * first call.
 */
package com.zennolia.projectx.manager;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import app.auth.AuthUser;
import app.auth.ProviderInfo;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import app.tasks.IndexedTask;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.c_2;
import com.zennolia.projectx.camera.hisilicon.HisiliconAction;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class AccountManager
{
    public static AccountManager    instance;
    /**
     * Holds at most one waiting sign-in emitter; onUserChanged takes it out with getAndSet, so
     * each emitter is completed or failed once.
     */
    public final   AtomicReference <ObservableEmitter <Intent>> pendingSignIn= new AtomicReference <> ();
    public final   MutableLiveData <LoginType>      loginType;
    public final   SharedPreferences                prefs;
    
    public
    AccountManager (Application app)
    {
        prefs=app.getSharedPreferences ("AccountConfig",Context.MODE_PRIVATE);
        // -1 means nothing is stored. A stored value is an index into LoginType.values(), so an
        // out-of-range value such as 7 with five constants falls back to NONE.
        int value=prefs.getInt ("LoginType",-1);
        if (value!=-1 && value < LoginType.values ().length)
            loginType=new MutableLiveData <> (LoginType.values ()[value]);
        else
            loginType=new MutableLiveData <> (LoginType.NONE);
        FirebaseAuth       auth=FirebaseAuth.getInstance ();
        onUserChanged (auth.f);
        /* register the listener, then let it see the current state */
        AuthStateForwarder forwarder=new AuthStateForwarder (this);
        auth.d.add (forwarder);
        c_2 notifier=new c_2 (auth,forwarder);
        auth.x.execute (notifier);
    }
    
    public static AccountManager
    getInstance (Application app)
    {
        synchronized (AccountManager.class)
        {
            // The instance is created under the class lock, so concurrent first calls build only
            // one; later calls ignore the app argument.
            if (instance==null)
                instance=new AccountManager (app);
        }
        return instance;
    }

    public final
    void onUserChanged (AuthUser user)
    {
        LoginType prov,curr=null;
        String idp = null;
        if (user != null)
        {
            /* the last known provider of the user decides the login type */
            for (ProviderInfo info : user.getProviders ())
            {
                idp=info.getProviderId ();
                // Unknown ids leave curr unchanged, while idp always ends as the last id seen.
                // Providers "password" then "google.com" give GOOGLE. Only "password" leaves curr
                // null, which saves NONE and fails the pending emitter with that id.
                switch (idp)
                {
                    case "apple.com":
                        curr=LoginType.APPLE;
                        break;
                    case "facebook.com":
                        curr=LoginType.FACEBOOK;
                        break;
                    case "google.com":
                        curr=LoginType.GOOGLE;
                        break;
                }
            }
            persistLoginType (curr!=null ? curr : LoginType.NONE);
            ObservableEmitter <Intent> relay=pendingSignIn.getAndSet (null);
            // A signed-in user with no pending emitter only updates the saved type.
            if (relay!=null)
            {
                if (curr!=null)
                    relay.onComplete ();
                else
                    relay.onError (new IllegalStateException ("unknown providerId: " + idp));
            }
        }
        else
        {
            // On sign-out only provider logins are reset; GUEST and NONE stay, and no pending
            // emitter is touched.
            prov=loginType.getValue ();
            Objects.requireNonNull (prov);
            if (prov.isProviderLogin ())
                persistLoginType (LoginType.NONE);
        }
    }
    
    public final
    Completable reauthenticate (FragmentActivity activity)
    {
        // The activity is held weakly, so the returned Completable does not keep it reachable; the
        // task is subscribed and observed on the main thread.
        WeakReference <FragmentActivity> activityRef=new WeakReference <> (activity);
        return Completable.create (new IndexedTask (10,this,activityRef))
                .subscribeOn (AndroidSchedulers.mainThread ())
                .observeOn (AndroidSchedulers.mainThread ());
    }
    
    /**
     * Fire-and-forget: the write runs on the main thread and callers get no completion or error.
     */
    public final void
    persistLoginType (final LoginType loginType)
    {
        Completable.fromAction (new HisiliconAction (1,this,loginType))
                .subscribeOn (AndroidSchedulers.mainThread ())
                .subscribe ();
    }
    
    public
    enum LoginType
    {
        /**
         * The constructor restores a stored int as values()[int], so each constant's position is
         * what is saved; reordering or inserting constants changes what saved values mean.
         */
        NONE,
        APPLE,
        GOOGLE,
        FACEBOOK,
        GUEST,
        ;

        /**
         * Whether this login type comes from an external sign-in provider
         */
        public boolean isProviderLogin ()
        {
            return this==APPLE || this==GOOGLE || this==FACEBOOK;
        }
    }
}

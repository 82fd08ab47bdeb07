/*
 * Serves as two unrelated Rx sources, each casting the three Object fields differently. The
 * Observable path turns an AccountManager and a LoginType into a sign-in Intent, sending Apple
 * sign-in to a portrait activity when the screen is not portrait, and it stores its emitter in
 * pendingSignIn before emitting. The Single path reconciles a DeviceGroup root's children with a
 * list of ids.
 */
package com.zennolia.projectx.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.login.PortraitAppleLoginActivity;
import types.DeviceGroup;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class LoginHandler implements ObservableOnSubscribe, SingleOnSubscribe {

    /**
     * The Observable path reads these three fields as AccountManager, LoginType and a
     * WeakReference to an Activity. The Single path reads them as a DeviceGroup, a root id String
     * and a String array of ids.
     */
    public final Object auth;
    public final Object loginType;
    public final Object activityRef;

    public LoginHandler(Object auth, Object loginType, Object activityRef) {
        this.auth = auth;
        this.loginType = loginType;
        this.activityRef = activityRef;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        AccountManager manager = (AccountManager) auth;
        AccountManager.LoginType loginType = (AccountManager.LoginType) this.loginType;
        Reference activityRef = (WeakReference) this.activityRef;

        int ordinal;
        try {
            // This call sits inside a try because a null loginType throws here, and that error is
            // then reported through onError.
            ordinal = loginType.ordinal();
        } catch (Exception e) {
            emitter.onError(e);
            return;
        }

        AtomicReference atomicReference = manager.pendingSignIn;

        try {
            f3.e_2.b_2 option;
            switch (ordinal) {
                case 1: {
                    Context context = (Activity) activityRef.get();
                    // A cleared reference makes this throw, and the outer catch turns it into
                    // onError.
                    Objects.requireNonNull(context, "activity ref is null");

                    Configuration configuration = context.getResources().getConfiguration();
                    if (configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
                        Intent intent = new Intent(context, PortraitAppleLoginActivity.class);

                        // getAndSet replaces any emitter left from an earlier attempt. Storing it
                        // before onNext means it is already in place when the subscriber handles
                        // the Intent.
                        atomicReference.getAndSet(emitter);

                        // Redirect to portrait mode
                        emitter.onNext(intent);
                        return;
                    }

                    String providerId = "apple.com";

                    Bundle bundle = new Bundle();

                    // A provider id found in neither of the two sets fails with
                    // IllegalArgumentException, which is reported through onError.
                    if (!f3.e_2.c.contains(providerId) && !f3.e_2.d.contains(providerId)) {
                        throw new IllegalArgumentException("Unknown provider: " + providerId);
                    }

                    bundle.putString("generic_oauth_provider_id", providerId);
                    bundle.putString("generic_oauth_provider_name", "Apple");
                    bundle.putInt("generic_oauth_button_id", R.layout.fui_idp_button_apple);

                    option = new f3.e_2.b_2(providerId, bundle);
                    break;
                }
                case 2:
                    option = new f3.e_2.b_2.c_2().a();
                    break;
                // Ordinal 4 needs no Intent: the login type is persisted and the stream completes
                // without emitting anything.
                case 4:
                    manager.persistLoginType(loginType);

                    emitter.onComplete();
                    return;
                // Every other ordinal, including 0 and 3, ends in an IllegalArgumentException.
                default:
                    emitter.onError(new IllegalArgumentException("unknown loginType: " + loginType));
                    return;
            }

            Set<String> providers = f3.e_2.c;
            f3.e_2 authUi = f3.e_2.b(x6.e_2.c());
            f3.e_2.a_2 builder = authUi.new c_2();

            builder.b(Collections.singletonList(option));
            builder.d = false;
            builder.e = false;

            Intent signInIntent = builder.a();

            atomicReference.getAndSet(emitter);

            // These paths emit one Intent and leave the Observable open, with no onComplete.
            emitter.onNext(signInIntent);
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    @Override
    public void subscribe(SingleEmitter observableEmitter) {
        DeviceGroup group = (DeviceGroup) this.auth;
        String rootId = (String) this.loginType;
        String[] ids = (String[]) this.activityRef;

        DeviceGroup.Node defaultNode = DeviceGroup.defaultNode;

        ArrayList adds = new ArrayList<>();
        ArrayList deletes = new ArrayList<>();

        // value starts true when creating the root put anything into adds.
        DeviceGroup.Node root = group.addNode(adds, null, rootId);
        boolean value = adds.size() > 0;

        // children of the root that are not listed in ids get removed
        HashMap remaining = new HashMap<>(root.children);

        // Example: with children {a, b} and ids [b, c], b is removed from the copy, c is added,
        // and a is left over to be deleted below. A repeated id that is not already a child
        // reaches addNode again.
        for (String id : ids) {
            if (remaining.remove(id) == null) {
                group.addNode(adds, root, id);
                value = true;
            }
        }

        for (DeviceGroup.Node leftover : (Collection<DeviceGroup.Node>) remaining.values()) {
            group.removeNode(deletes, leftover);
            value = true;
        }

        // Emits [all node keys or null, adds, deletes]. When nothing changed the result is [null,
        // [], []].
        List[] lists = new List[]{
                value ?
                    new ArrayList<>(group.nodes.keySet()) : null, adds
                ,
                deletes
        };

        observableEmitter.onSuccess(Arrays.asList(lists));
    }
}

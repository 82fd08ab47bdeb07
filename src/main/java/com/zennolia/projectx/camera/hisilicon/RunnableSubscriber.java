/*
 * Adapts an RxJava Action into a Completable source: the action runs on subscription, and success
 * completes the emitter while a failure is passed to onError. The branches differ only in what
 * they catch: kinds 0 and 1 catch Exception, so an Error thrown by the action escapes subscribe,
 * while every other kind catches any Throwable.
 */
package com.zennolia.projectx.camera.hisilicon;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;
import io.reactivex.rxjava3.functions.Action;

import com.zennolia.projectx.camera.local.LocalSetting;

import java.util.HashMap;

public final class RunnableSubscriber implements CompletableOnSubscribe {

    public final int kind;
    public final Action task;

    public RunnableSubscriber(Action action, int kind) {
        this.kind = kind;
        this.task = action;
    }

    @Override
    public final void subscribe(CompletableEmitter emitter) throws Throwable {
        int i = this.kind;
        Action action = this.task;
        switch (i) {
            case 0:
                try {
                    action.run();
                    emitter.onComplete();
                    return;
                } catch (Exception e) {
                    emitter.onError(e);
                    return;
                }
            case 1:
                // Reading the static field initializes the LocalSetting class before the action
                // runs.
                HashMap cache = LocalSetting.cache;
                try {
                    action.run();
                    emitter.onComplete();
                    return;
                } catch (Exception e2) {
                    emitter.onError(e2);
                    return;
                }
            default:
                try {
                    action.run();
                    emitter.onComplete();
                    return;
                } catch (Throwable th) {
                    emitter.onError(th);
                    return;
                }
        }
    }
}

package com.zennolia.projectx.camera.hisilicon;

import com.zennolia.projectx.camera.local.LocalSetting;

import java.util.HashMap;

/**
 * Adapts an action to an emitter. On success the emitter is signalled, and on failure the
 * exception is passed to the emitter instead of being thrown.
 */
public final class RunnableSubscriber implements va.d_2 {

    public final int kind;
    public final ya.a_2 task;

    public RunnableSubscriber(ya.a_2 action, int kind) {
        this.kind = kind;
        this.task = action;
    }

    @Override
    public final void i(db.c_2.a_2 emitter) throws Throwable {
        int i = this.kind;
        ya.a_2 action = this.task;
        // Kinds 0 and 1 catch only Exception, so an Error escapes them. Any other kind catches
        // every Throwable. Kind 1 reads LocalSetting.cache first, which initialises LocalSetting.
        switch (i) {
            case 0:
                try {
                    action.run();
                    emitter.a();
                    return;
                } catch (Exception e) {
                    emitter.b(e);
                    return;
                }
            case 1:
                HashMap cache = LocalSetting.cache;
                try {
                    action.run();
                    emitter.a();
                    return;
                } catch (Exception e2) {
                    emitter.b(e2);
                    return;
                }
            default:
                try {
                    action.run();
                    emitter.a();
                    return;
                } catch (Throwable th) {
                    emitter.b(th);
                    return;
                }
        }
    }
}

/*
 * Implements two unrelated callback interfaces in one class; kind decides which one may be called,
 * and calling the other throws.
 */
package mapping;

import com.zennolia.projectx.camera.hisilicon.HisiliconSetting;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;

/**
 * Lambda group (kind).
 * Kind 10 (SyncStateTask, retryWhen of the camera event receiver): after a failure the receiver is
 * started again one second later, for as long as the session lives.
 * Kind 11 (the video anti-flicker setting's formatter): shows the camera's value as it is.
 */
public final class MappingFunction implements Function<Flowable<Throwable>, Flowable<Object>>, HisiliconSetting.ValueFormatter {
    public final int kind;

    public MappingFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Flowable<Object> apply(Flowable<Throwable> errors) {
        if (kind != 10) throw new IllegalStateException("unknown MappingFunction kind " + kind);
        // Used as a retryWhen handler: each error is delayed by one second before it is
        // re-emitted, which spaces the resubscriptions one second apart with no limit on how many.
        // Errors are cast to Object only to fit the signature.
        return errors.delay(1L, TimeUnit.SECONDS).map(error -> (Object) error);
    }

    @Override
    public final String format(Context context, String optionOrValue, boolean simplified) {
        if (kind != 11) throw new IllegalStateException("unknown MappingFunction kind " + kind);
        // Returns the camera's text unchanged, whatever the simplified flag says.
        return optionOrValue;
    }
}

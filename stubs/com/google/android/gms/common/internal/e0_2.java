// Stand-in for play-services-base's PendingResultUtil status lambda (not served): completes the task
package com.google.android.gms.common.internal;
// source from the pending result's status.
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class e0_2 implements com.google.android.gms.common.api.f_2.a_2 {
    public final com.google.android.gms.common.api.f_2 pending;
    public final TaskCompletionSource source;
    public final Object converter;

    public e0_2(com.google.android.gms.common.api.f_2 pending, TaskCompletionSource source, Object converter) {
        this.pending = pending;
        this.source = source;
        this.converter = converter;
    }

    @Override
    public void a(Status status) {
        if (status.isSuccess()) {
            // Sets null and ignores the converter, unlike PendingResultUtil, which sets the
            // converted awaited result.
            source.setResult(null);
        } else {
            source.setException(new ApiException(status));
        }
    }
}

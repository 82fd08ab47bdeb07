// Stand-in for play-services-base's PendingResult (not served): a result delivered to status listeners.
package com.google.android.gms.common.api;
public abstract class f_2<R extends Result> {
    /** addStatusListener */
    public abstract void addStatusListener(a_2 listener);

    /** StatusListener */
    public interface a_2 {
        void a(Status status);
    }
}

/*
 * Callable that does its work only when sendEnabled is true. It builds a CrashReportSender from
 * the manager and the report data. It then queues a wrapper holding the sender, the manager's
 * executor and a fresh TaskCompletionSource onto that same executor. call always returns null.
 */
package app.analytics;

import androidx.emoji2.text.h_2;

import app.crashreport.CrashReportManager;
import app.crashreport.CrashReportSender;
import app.crashreport.ExecutorHolder;

import app.reports.ReportData;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class CrashReportTask implements Callable {

    public final boolean sendEnabled;
    public final CrashReportManager settings;
    public final ReportData reportData;

    /**
     * All three values are fixed here, so repeated calls of the task queue the same report again.
     */
    public CrashReportTask(boolean sendEnabled, CrashReportManager settings, ReportData reportData) {
        this.sendEnabled = sendEnabled;
        this.settings = settings;
        this.reportData = reportData;
    }

    @Override
    public final Object call() throws Exception {
        if (this.sendEnabled) {
            CrashReportManager mgr = this.settings;
            // getClass() throws NullPointerException on a null manager before anything is queued.
            mgr.getClass();
            ReportData data = this.reportData;
            CrashReportSender sender = new CrashReportSender(mgr, data);
            ExecutorService executor = ExecutorHolder.executorService;
            TaskCompletionSource tcs = new TaskCompletionSource();
            // The sender runs on the manager's executor
            Executor execDelegate = mgr.executor;
            // A RejectedExecutionException or any other exception from execute propagates out of
            // call.
            execDelegate.execute(new h_2(2, sender, execDelegate, tcs));
            tcs.getTask();
        }
        return null;
    }
}

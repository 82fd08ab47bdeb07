/*
 * Holds a CrashReportManager reference that is fixed at construction and has no behavior of its
 * own.
 */
package app.analytics;

import app.crashreport.CrashReportManager;

public final class ReportHolder {

    public final CrashReportManager crashSettings;

    public ReportHolder(CrashReportManager crashSettings) {
        this.crashSettings = crashSettings;
    }
}

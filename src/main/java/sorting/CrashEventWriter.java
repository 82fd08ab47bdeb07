/*
 * Saves serialized events to per-session files on disk and caps how many each session keeps.
 * writeEvent encodes an event to JSON and builds its file name from "event", a zero-padded
 * sequence number and an underscore suffix for high-priority events. It writes the file under the
 * session, then deletes files from the start of the prefix-sorted list until at most
 * maxCachedEvents remain. The static helpers read and write whole files as UTF-8, and listAllFiles
 * gathers the open, closed and native session files from the file store.
 */
package sorting;

import android.util.Log;

import androidx.activity.b0_2;

import common.ObserverFunctions;
import common.RenderView;

import encoding.VideoController;

import events.VerifyCodeFragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import settings.BaseDevice;
import settings.ReportData;

public final class CrashEventWriter {

    public static final Charset UTF_8;

    /**
     * Number of leading name characters FileNameComparator compares; a shorter name makes
     * substring throw.
     */
    public static final int PREFIX_LENGTH = 15;

    public static final VideoController helper;

    /**
     * Sorts File objects by name in descending order.
     */
    public static final SortOrderComparator FILE_NAME_ORDER;

    public static final ProgressRunnable DEFAULT_ORDER;

    public final BaseDevice settingsProvider;

    public final RenderView renderer;

    public final ResetRunnable fileStore;

    public final AtomicInteger sequenceNumber = new AtomicInteger(0);

    /**
     * Each delete is tried once and its boolean result is ignored, so a failed delete passes
     * silently.
     */
    public static void deleteFiles(List files) {
        for (File file : (List<File>) files) {
            file.delete();
        }
    }

    public static String readFile(File fd) throws IOException {
        // Reads 8 KB chunks into memory until read returns 0 or -1, then decodes all the bytes as
        // UTF-8 at once, so a multibyte character split across chunks still decodes correctly.
        byte[] buffer = new byte[8192];
        ByteArrayOutputStream output = new ByteArrayOutputStream();

        try (FileInputStream input = new FileInputStream(fd)) {
            while (true) {
                int amtRead = input.read(buffer);

                if (amtRead > 0) {
                    output.write(buffer, 0, amtRead);

                    continue;
                }

                return new String(output.toByteArray(), UTF_8);
            }
        }
    }

    public static void writeFile(
        File file,
        String content) throws IOException {
        // Replaces any existing content; try-with-resources closes and flushes the writer even if
        // write throws.
        try (OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file), UTF_8)) {
            writer.write(content);
        }
    }

    public CrashEventWriter(
        ResetRunnable fileStore,
        ReportData settingsProvider,
        RenderView renderer) {
        this.fileStore = fileStore;
        this.settingsProvider = settingsProvider;
        this.renderer = renderer;
    }

    /**
     * Open and closed session files are sorted together by descending name; native session files
     * are sorted on their own and appended after them.
     */
    public final ArrayList listAllFiles() {
        ArrayList allFiles = new ArrayList();

        allFiles.addAll(ResetRunnable.asList(fileStore.openSessionsDir.listFiles()));
        allFiles.addAll(ResetRunnable.asList(fileStore.closedSessionsDir.listFiles()));

        Collections.sort(allFiles, FILE_NAME_ORDER);

        List nativeFiles = ResetRunnable.asList(fileStore.nativeSessionsDir.listFiles());

        Collections.sort(nativeFiles, FILE_NAME_ORDER);

        allFiles.addAll(nativeFiles);

        return allFiles;
    }

    public final void writeEvent(
        VerifyCodeFragment event,
        String sessionId,
        boolean isHighPriority) {
        ResetRunnable store = fileStore;

        // The cast requires the provider to be a ReportData; the limit is read once for each call.
        int maxCachedEventCount = ((ReportData) settingsProvider).getSettings().sessionSettings.maxCachedEvents;

        a8.d_2 encoder = VideoController.encoder;
        StringWriter writer = new StringWriter();

        // An IOException while encoding is swallowed, and whatever the writer holds, possibly
        // nothing, is still written as the event.
        try {
            encoder.a(event, writer);
        } catch (IOException ignored) {
        }

        String eventToJson = writer.toString();
        // getAndIncrement gives each call a distinct number even across threads, and %010d pads it
        // to 10 digits: 42 becomes 0000000042, so string order matches numeric order.
        int eventNumber = sequenceNumber.getAndIncrement();

        String eventFileName = b0_2.m("event", String.format(Locale.US, "%010d", Integer.valueOf(eventNumber)),
            isHighPriority ? "_" : "");

        try {
            CrashEventWriter.writeFile(store.sessionFile(sessionId, eventFileName), eventToJson);
        } catch (IOException e) {
            // A failed write is logged and not rethrown, so the trimming below still runs.
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
        }

        // Filter passed to listFiles that picks the session's event files.
        ObserverFunctions eventFilter = new ObserverFunctions(1);
        File sessionDir = new File(store.sessionsRoot, sessionId);
        // mkdirs makes sure the session directory exists before it is listed.
        sessionDir.mkdirs();

        List outstandingEvents = ResetRunnable.asList(sessionDir.listFiles(eventFilter));

        // Ascending prefix order decides which event files the loop deletes first.
        Collections.sort(outstandingEvents, new FileNameComparator(0));

        int prio = outstandingEvents.size();

        // Delete the oldest events until at most maxCachedEventCount remain.
        for (File eventFile : (List<File>) outstandingEvents) {
            // Example: 12 files with a limit of 10 deletes the first two in sorted order, then
            // stops when prio reaches 10.
            if (prio <= maxCachedEventCount) {
                break;
            }

            ResetRunnable.deleteFile(eventFile);

            --prio;
        }
    }

    static {
        // Charset that readFile and writeFile both use.
        UTF_8 = Charset.forName("UTF-8");

        helper = new VideoController();

        FILE_NAME_ORDER = new SortOrderComparator(0);

        DEFAULT_ORDER = new ProgressRunnable();
    }

}

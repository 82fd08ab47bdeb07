// Stand-in for remote config's ConfigRealtimeHttpClient (Firebase is not served): there is no
package com.google.firebase.remoteconfig.internal;
// realtime backend, so a stream is never opened here.
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

public final class d_2 {
    /** BACKOFF_TIME_DURATIONS_IN_MINUTES */
    public static final int[] p = {2, 4, 8, 16, 32, 64, 128, 256};

    /** The realtime endpoint (never reached in these runs). */
    public final URL url;
    /** The metadata client (backoff). */
    public final c_2 o;
    /** httpRetriesRemaining */
    public int c = 8;
    public boolean inProgress;
    public Exception lastError;
    public Date lastFailure;

    public d_2(URL url, c_2 metadata) {
        this.url = url;
        this.o = metadata;
    }

    /** getUrl */
    public URL c() {
        return url;
    }

    /** setCommonRequestHeaders */
    public void j(HttpURLConnection connection, String installationId, String token) {
        connection.setRequestProperty("X-Goog-Firebase-Installations-Auth", token);
        connection.setRequestProperty("X-Goog-Api-Client", installationId);
    }

    /** setIsHttpConnectionRunning */
    public synchronized void i(boolean running) {
        inProgress = running;
    }

    /** startAutoFetch: the stream's config updates (none here). */
    public Stream k(HttpURLConnection connection) {
        // Returns an empty stream whose listening does nothing; Firebase reads config-update
        // messages from the connection.
        return new Stream();
    }

    /** closeConnection */
    public static void b(HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }
    }

    /** isStatusCodeRetryable */
    public static boolean d(int code) {
        return code == 408 || code == 429 || code == 502 || code == 503 || code == 504;
    }

    /** updateBackoffMetadataWithLastFailedStreamConnectionTime */
    public synchronized void l(Date time) {
        // Only records the time; Firebase raises the failed-stream count and sets a new backoff
        // end through the metadata client.
        lastFailure = time;
    }

    /** retryHttpConnectionWhenBackoffEnds: nothing to retry against. */
    public synchronized void h() {
    }

    /** propagateErrors */
    public synchronized void g(Exception error) {
        lastError = error;
    }

    /** parseForbiddenErrorResponseMessage */
    public static String f(InputStream stream) {
        if (stream == null) {
            return "Unable to connect to the server, access is forbidden. HTTP status code: 403";
        }
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream))) {
            String line;
            while ((line = reader.readLine()) != null) {
                text.append(line);
            }
        } catch (IOException ignored) {
            // the message stays what was read
        }
        return text.toString();
    }

    /** ConfigAutoFetch */
    public static final class Stream {
        /** listenForNotifications */
        public void c() {
        }
    }
}

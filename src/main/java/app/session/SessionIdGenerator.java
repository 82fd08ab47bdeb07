/*
 * Builds a session id at construction from a UUID supplied by uuidGenerator, stripped of hyphens
 * and lowercased, and starts sessionIndex at -1 with no current session.
 */
package app.session;

import java.util.Locale;
import java.util.UUID;

import app.time.DefaultTimeProvider;
import kotlin.jvm.functions.Function0;

public final class SessionIdGenerator {
    public final boolean dataCollectionEnabled;
    public final TimeProvider timeSource;
    public final Function0<UUID> uuidGenerator;

    public SessionEvent currentSession;

    public final String sessionId;

    public int sessionIndex;

    /**
     * @param dataCollectionEnabled reflects whether data collection is enabled.
     * @param timeSource            source of the current time
     */
    public SessionIdGenerator(boolean dataCollectionEnabled, DefaultTimeProvider timeSource) {
        // Must be assigned before generateSessionId runs below, since that method invokes it.
        this.uuidGenerator = UuidGenerator.INSTANCE;
        this.dataCollectionEnabled = dataCollectionEnabled;
        this.timeSource = timeSource;
        this.sessionId = this.generateSessionId();
        this.sessionIndex = -1;
    }

    public final String generateSessionId() {
        String id = uuidGenerator.invoke().toString();
        // A UUID such as 123e4567-e89b-12d3-a456-426614174000 becomes the 32-character
        // 123e4567e89b12d3a456426614174000.
        id = id.replace("-", "");
        id = id.toLowerCase(Locale.ROOT);
        return id;
    }
}

/*
 * Value record for a session: the two ids, index, event timestamp and data-collection status are
 * fixed at construction, while firebaseInstallationId starts empty and can be reassigned later.
 * equals and hashCode cover all six fields, so changing that one field alters both.
 */
package app.session;

import java.util.Objects;

public final class SessionInfo {

    public final String sessionId;

    public final String firstSessionId;

    public final int sessionIndex;

    public final long eventTimestampUs;

    public final InputContent dataCollectionStatus;

    public String firebaseInstallationId;


    public SessionInfo(String sessionId, String firstSessionId, int sessionIndex, long eventTimestampUs, InputContent dataCollectionStatus) {
        this.sessionId = sessionId;
        this.firstSessionId = firstSessionId;
        this.sessionIndex = sessionIndex;
        this.eventTimestampUs = eventTimestampUs;
        this.dataCollectionStatus = dataCollectionStatus;
        this.firebaseInstallationId = "";
    }

    /**
     * sessionId and firstSessionId are dereferenced directly, so both must be non-null; the other
     * two object fields go through Objects.equals.
     */
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SessionInfo)) return false;
        SessionInfo that = (SessionInfo) other;

        if (!this.sessionId.equals(that.sessionId)) return false;
        if (!this.firstSessionId.equals(that.firstSessionId)) return false;
        if (this.sessionIndex != that.sessionIndex) return false;
        else if (this.eventTimestampUs != that.eventTimestampUs) return false;
        else if (!Objects.equals(this.dataCollectionStatus, that.dataCollectionStatus)) return false;
        else if (!Objects.equals(this.firebaseInstallationId, that.firebaseInstallationId)) return false;
        else return true;
    }

    /**
     * Because the mutable firebaseInstallationId feeds the hash, an instance should not be changed
     * while it is a key in a hash-based map or set.
     */
    public int hashCode() {
        int prime = 31;
        int result = 0;
        result = result * prime + this.sessionId.hashCode();
        result = result * prime + this.firstSessionId.hashCode();
        result = result * prime + this.sessionIndex;
        // Folds the 64-bit timestamp into an int by xoring its high and low halves; for 2^32 + 1
        // the halves are both 1, so the result is 2^32 and the cast leaves 0.
        result = result * prime + (int) (this.eventTimestampUs ^ this.eventTimestampUs >>> 32);
        result = result * prime + this.dataCollectionStatus.hashCode();
        result = result * prime + this.firebaseInstallationId.hashCode();
        return result;
    }

    public String toString() {
        String content = "SessionInfo(sessionId=" + this.sessionId + ", " +
                "firstSessionId=" + this.firstSessionId + ", " +
                "sessionIndex=" + this.sessionIndex + ", " +
                "eventTimestampUs=" + this.eventTimestampUs + ", " +
                "dataCollectionStatus=" + this.dataCollectionStatus + ", " +
                "firebaseInstallationId=" + this.firebaseInstallationId + ')';
        return content;
    }
}

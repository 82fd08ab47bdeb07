// Stand-in for play-services-base's PendingResultUtil null converter (not served).
package core;
public final class NullResultConverter {
}

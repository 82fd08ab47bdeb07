// Stand-in for play-services-measurement's scion owner (not served): its host.
package app.measurement;
public final class ReferenceOwner {
    public final Object host;

    public ReferenceOwner(Object host) {
        this.host = host;
    }
}

// Stand-in for play-services-measurement's app-metadata parcel (not served): the app id.
package app.measurement;
public final class ConsentRequest {
    public final String appId;

    public ConsentRequest(String appId) {
        this.appId = appId;
    }
}

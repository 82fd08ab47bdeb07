// Stand-in for play-services-measurement's event-params parcel (not served): a bundle.
package app.measurement;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ServiceEndpoint implements Parcelable {
    public static final Parcelable.Creator<ServiceEndpoint> CREATOR = new Parcelable.Creator<ServiceEndpoint>() {
        @Override
        public ServiceEndpoint createFromParcel(Parcel in) {
            return new ServiceEndpoint(in.readBundle(ServiceEndpoint.class.getClassLoader()));
        }

        @Override
        public ServiceEndpoint[] newArray(int size) {
            return new ServiceEndpoint[size];
        }
    };

    public final Bundle params;

    public ServiceEndpoint(Bundle params) {
        this.params = params;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeBundle(params);
    }
}

// Stand-in for play-services-measurement's consent result parcel (not served): the consent bundle.
package app.measurement;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ConsentResponse implements Parcelable {
    public static final Parcelable.Creator<ConsentResponse> CREATOR = new Parcelable.Creator<ConsentResponse>() {
        @Override
        public ConsentResponse createFromParcel(Parcel in) {
            return new ConsentResponse(in.readBundle(ConsentResponse.class.getClassLoader()));
        }

        @Override
        public ConsentResponse[] newArray(int size) {
            return new ConsentResponse[size];
        }
    };

    public final Bundle bundle;

    public ConsentResponse(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeBundle(bundle);
    }
}

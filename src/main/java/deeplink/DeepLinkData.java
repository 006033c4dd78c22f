package deeplink;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The url of an opa-club://webmodal link, carried to LaunchActivity and kept as the app's
 * session data until the main tabs open it.
 */
public final class DeepLinkData implements Parcelable {
    public final String url;

    public DeepLinkData(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
    }

    public static final Parcelable.Creator<DeepLinkData> CREATOR = new Parcelable.Creator<DeepLinkData>() {
        @Override
        public DeepLinkData createFromParcel(Parcel source) {
            return new DeepLinkData(source.readString());
        }

        @Override
        public DeepLinkData[] newArray(int size) {
            return new DeepLinkData[size];
        }
    };
}

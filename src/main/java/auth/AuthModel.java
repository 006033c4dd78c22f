/*
 * Immutable login ID and PIN pair that can cross screens inside a Parcel. writeToParcel writes
 * loginId then pin, and createFromParcel reads them back in that same order, so the two methods
 * must stay in step.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A member's login ID and PIN; passed between screens as the Parcelable "Account".
 */
public final class AuthModel implements Parcelable {
    public final String loginId;
    public final String pin;

    public AuthModel(String loginId, String pin) {
        this.loginId = loginId;
        this.pin = pin;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.loginId);
        dest.writeString(this.pin);
    }

    public static final Parcelable.Creator<AuthModel> CREATOR = new Parcelable.Creator<AuthModel>() {
        @Override
        public AuthModel createFromParcel(Parcel source) {
            return new AuthModel(source.readString(), source.readString());
        }

        @Override
        public AuthModel[] newArray(int size) {
            return new AuthModel[size];
        }
    };
}

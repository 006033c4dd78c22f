/*
 * Carries an address code, zip, city and install date and writes them to an Android Parcel in that
 * fixed order; rebuilding goes through a ParcelCreator given 3.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.creator.ParcelCreator;
import app.profile.Gender;
import checks.Preconditions;

public final class DeliveryInfo implements Parcelable {
    public Gender address;
    public String zip, city, installDate;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Preconditions.checkNotNull("dest", dest);
        // writeValue takes either the boxed code or null, so a missing address is written as null
        // instead of failing on .code.
        dest.writeValue(this.address != null ? Integer.valueOf(this.address.code) : null);
        dest.writeString(this.zip);
        dest.writeString(this.city);
        dest.writeString(this.installDate);
    }

    /**
     * zip and installDate must be non-null, while address and city may be null.
     */
    public DeliveryInfo(Gender address, String zip, String city, String installDate) {
        Preconditions.checkNotNull("zip", zip);
        Preconditions.checkNotNull("appInstallDate", installDate);
        this.address = address;
        this.zip = zip;
        this.city = city;
        this.installDate = installDate;
    }

    public static final Creator<DeliveryInfo> CREATOR = new ParcelCreator(3);
}

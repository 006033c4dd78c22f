/*
 * Pairs a non-null name with an int count and writes both to an Android Parcel; rebuilding goes
 * through a ParcelCreator given 5.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.creator.ParcelCreator;
import checks.Preconditions;

public final class NamedCount implements Parcelable {
    public final int count;
    public final String name;

    public NamedCount(String name, int count) {
        Preconditions.checkNotNull("name", name);
        this.count = count;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Preconditions.checkNotNull("dest", dest);
        // Count is written first and name second, the reverse of the constructor's argument order;
        // reading must follow the written order.
        dest.writeInt(this.count);
        dest.writeString(this.name);
    }

    public static final Creator<NamedCount> CREATOR = new ParcelCreator(5);
}

/*
 * Pairs a fixed store name with a changeable enabled flag and writes both to an Android Parcel;
 * rebuilding goes through a ParcelCreator given 4.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.creator.ParcelCreator;
import checks.Preconditions;

public final class StoreEntry implements Parcelable {
    public final String storeName;
    public boolean enabled;

    public StoreEntry(String storeName, boolean enabled) {
        Preconditions.checkNotNull("storeName", storeName);
        this.storeName = storeName;
        this.enabled = enabled;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Preconditions.checkNotNull("dest", dest);
        dest.writeString(this.storeName);
        // The flag is written as an int, 1 for true and 0 for false.
        dest.writeInt(enabled ? 1 : 0);
    }

    public static final Creator<StoreEntry> CREATOR = new ParcelCreator(4);
}

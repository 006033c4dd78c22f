/*
 * Holds a checkout's store label and item list and writes them to an Android Parcel; rebuilding
 * goes through a ParcelCreator given 1.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.creator.ParcelCreator;
import checks.Preconditions;

public final class CheckoutState implements Parcelable {
    public Label store;
    public ArrayList items;

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Preconditions.checkNotNull("dest", dest);
        dest.writeParcelable(this.store, 0);
        // items is a raw ArrayList, so every element must be a Parcelable for writeTypedList to
        // write it.
        dest.writeTypedList(this.items);
    }

    public static final Creator<CheckoutState> CREATOR = new ParcelCreator(1);
}

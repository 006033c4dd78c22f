/*
 * Carries one timeline page's identity between fragments as a Parcelable: writeToParcel writes
 * category, name and index, and CREATOR reads them back in that same order.
 */
package timeline;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One timeline page: its category, the title shown in the mall strip and, for a mall page, the
 * mall id (index).
 */
public final class ListSummary implements Parcelable {
    public final ListCategory category;
    public final String name;
    public final int index;

    public ListSummary(ListCategory category, String name, int index) {
        this.category = category;
        this.name = name;
        this.index = index;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The category goes by its constant name, so renaming a ListCategory constant breaks
        // restoring it; valueOf throws on an unknown name.
        parcel.writeString(this.category.name());
        parcel.writeString(this.name);
        parcel.writeInt(this.index);
    }

    public static final Parcelable.Creator<ListSummary> CREATOR = new Parcelable.Creator<ListSummary>() {
        @Override
        public ListSummary createFromParcel(Parcel parcel) {
            // Java evaluates the arguments left to right, so the reads follow the write order.
            return new ListSummary(ListCategory.valueOf(parcel.readString()), parcel.readString(), parcel.readInt());
        }

        @Override
        public ListSummary[] newArray(int size) {
            return new ListSummary[size];
        }
    };
}

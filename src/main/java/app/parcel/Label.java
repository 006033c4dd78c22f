/*
 * Wraps one non-null string and writes it to an Android Parcel as a single string; rebuilding goes
 * through a ParcelCreator given 6.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.creator.ParcelCreator;
import checks.Preconditions;

public final class Label implements Parcelable {
    public final String text;

    public Label(String text) {
        // text is final and checked here, so every Label carries a non-null string.
        Preconditions.checkNotNull("name", text);
        this.text = text;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Preconditions.checkNotNull("dest", dest);
        dest.writeString(this.text);
    }

    public static final Creator<Label> CREATOR = new ParcelCreator(6);
}

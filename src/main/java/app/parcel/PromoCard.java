/*
 * Holds five required strings for a promotional card and writes them to an Android Parcel;
 * rebuilding goes through a ParcelCreator given 2.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.creator.ParcelCreator;
import checks.Preconditions;

public final class PromoCard implements Parcelable {
    public final String mallName, title, body, image, url;
    public PromoCard(
            String mallName, String title,
            String body, String image, String url) {
        // All five strings are checked before any field is set, so a constructed card never holds
        // a null.
        Preconditions.checkNotNull("mallName", mallName);
        Preconditions.checkNotNull("title", title);
        Preconditions.checkNotNull("body", body);
        Preconditions.checkNotNull("image", image);
        Preconditions.checkNotNull("url", url);
        this.mallName = mallName;
        this.title = title;
        this.body = body;
        this.image = image;
        this.url = url;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Preconditions.checkNotNull("dest", dest);
        // The strings go out in declaration order, mallName first and url last, and must be read
        // back in that same order.
        dest.writeString(this.mallName);
        dest.writeString(this.title);
        dest.writeString(this.body);
        dest.writeString(this.image);
        dest.writeString(this.url);
    }

    public static final Creator<PromoCard> CREATOR = new ParcelCreator(2);
}

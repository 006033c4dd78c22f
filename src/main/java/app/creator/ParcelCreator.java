/*
 * Rebuilds the app's parcel classes from a Parcel. The framework calls createFromParcel and
 * newArray on a CREATOR, and kind, fixed at construction, picks which class is read and which
 * array type is made. Each read must match its class's write order field by field, or values shift
 * into the wrong fields.
 */
package app.creator;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.CheckoutState;
import app.parcel.DeliveryInfo;
import app.parcel.Label;
import app.parcel.NamedCount;
import app.parcel.PromoCard;
import app.parcel.StoreEntry;
import app.profile.Gender;

/**
 * The CREATOR of the six parcel classes; kind picks the class. Each reads back in the order that
 * class's writeToParcel writes.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * 1 CheckoutState, 2 PromoCard, 3 DeliveryInfo, 4 StoreEntry, 5 NamedCount; any other value
     * falls to Label.
     */
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        switch (this.kind) {
            case 1:
                CheckoutState state = new CheckoutState();
                // The nested store is read with Label's class loader, then the item list through
                // NamedCount's own CREATOR.
                state.store = source.readParcelable(Label.class.getClassLoader());
                state.items = source.createTypedArrayList(NamedCount.CREATOR);
                return state;
            case 2:
                // Java evaluates arguments left to right, so the five strings fill the constructor
                // in the order they were written.
                return new PromoCard(source.readString(), source.readString(), source.readString(), source.readString(), source.readString());
            case 3:
                // The gender travels as its boxed code, or null.
                Integer code = (Integer) source.readValue(Integer.class.getClassLoader());
                Gender gender = null;
                if (code != null) {
                    for (Gender g : Gender.values()) {
                        // A code that no constant has leaves gender null, just as a null code
                        // does.
                        if (g.code == code) {
                            gender = g;
                        }
                    }
                }
                return new DeliveryInfo(gender, source.readString(), source.readString(), source.readString());
            case 4:
                // The flag travels as an int: 0 is false and any other value is true.
                return new StoreEntry(source.readString(), source.readInt() != 0);
            case 5:
                // The count is read before the name, so NamedCount's writer must put the int
                // first.
                int count = source.readInt();
                return new NamedCount(source.readString(), count);
            default:
                return new Label(source.readString());
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (this.kind) {
            case 1:
                return new CheckoutState[size];
            case 2:
                return new PromoCard[size];
            case 3:
                return new DeliveryInfo[size];
            case 4:
                return new StoreEntry[size];
            case 5:
                return new NamedCount[size];
            default:
                return new Label[size];
        }
    }
}

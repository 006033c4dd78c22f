package app.profile;

/**
 * The profile's gender; code is what the profile API and DeliveryInfo's parcel carry (0 male,
 * 1 female).
 */
public enum Gender {
    MALE(0, "男性"),
    FEMALE(1, "女性");

    public final int code;
    /** The text the profile form's gender button shows. */
    public final String label;

    Gender(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public String getLabel() {
        return this.label;
    }
}

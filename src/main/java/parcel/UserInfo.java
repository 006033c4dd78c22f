package parcel;

/**
 * The login-info form's data (HostFragment): the new login e-mail, empty when unchanged.
 */
public final class UserInfo {
    public final String newLoginEmail;

    public UserInfo(String newLoginEmail) {
        this.newLoginEmail = newLoginEmail;
    }
}

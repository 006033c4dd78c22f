package app.messaging;

/**
 * Slots shared by several roles; each user reads the slots of its own role.
 * The app-wide model (MelnoVelApplication.contentsModel): settings, contextHolder, the mall list
 * (first), the contents / pop-up info (info), the badge model (responseHandler), the master data
 * (masterData, an f1_2) and the favourite stores (content); set after login or registration, the
 * master data at launch.
 * The launch screen's views: imageGroup, backgroundLayout, loadingImage, versionText.
 * The title bar's views (TitleBarCustomView): leftButton, leftSecondaryButton, rightButton, title.
 */
public final class ContentsModel {
    public Object settings;
    public Object contextHolder;
    public Object first;
    public Object info;
    public Object responseHandler;
    public Object masterData;
    public Object content;

    public Object imageGroup;
    public Object backgroundLayout;
    public Object loadingImage;
    public Object versionText;

    // The profile form's views (ProfileEditFragment), and the profile reply (ProfileResult) in the
    // same slots: gender code, zip, birth "yyyyMM", memo.
    public Object genderButton;
    public Object birthButton;
    public Object lastNameEdit;
    public Object firstNameEdit;

    public Object leftButton;
    public Object leftSecondaryButton;
    public Object rightButton;
    public Object title;

    public ContentsModel() {
    }

    public ContentsModel(Object leftButton, Object leftSecondaryButton, Object rightButton, Object title) {
        this.leftButton = leftButton;
        this.leftSecondaryButton = leftSecondaryButton;
        this.rightButton = rightButton;
        this.title = title;
    }
}

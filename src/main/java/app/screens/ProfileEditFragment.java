/*
 * Edits a profile made of a seven-character zip value split into lastName and firstName, a gender,
 * a birth year and month, and a memo. onCreate must run first: it reads the viewType index and the
 * DeliveryInfo argument and unpacks them into the fields. onCreateView then binds the layout,
 * styles it from viewType, fills the views from those fields and keeps four of them in formViews.
 * buildProfileInfo reverses the unpacking, joining the two inputs and formatting year and month so
 * the values return to the string lengths onCreate checks. Other classes, such as ClickHandler,
 * write gender and read formViews directly.
 */
package app.screens;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import views.ViewUtils;

import app.messaging.ContentsModel;
import app.parcel.DeliveryInfo;
import app.profile.Gender;
import checks.Preconditions;
import kotlin.text.StringsKt;

import com.melnovel.app.official.view.CustomFontButton;
import com.melnovel.app.official.view.CustomFontEditText;
import com.melnovel.app.official.view.CustomFontTextView;

import java.util.Arrays;

public final class ProfileEditFragment extends AnimatedBaseFragment {
    /**
     * Set in onCreate, which the fragment lifecycle runs before onCreateView. All the styling
     * calls dereference it.
     */
    public ProfileViewType viewType;
    /**
     * Both names default to empty; onCreate overwrites them only when the zip string is exactly 7
     * characters.
     */
    public String lastName = "";
    public String firstName = "";
    /**
     * Null means no gender is chosen; ClickHandler kind 1 resets it to null.
     */
    public Gender gender;
    /**
     * birthYear and birthMonth are set together in onCreate, so either both are null or neither
     * is.
     */
    public Integer birthYear;
    public Integer birthMonth;
    /**
     * Shown in the memo view when the view type allows it, and returned unchanged by
     * buildProfileInfo; text in the view is never read back.
     */
    public String memo = "";
    /**
     * Holds the birth button, gender button and both name inputs between onCreateView and
     * onDestroyView, and is null at any other time.
     */
    public ContentsModel formViews;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Preconditions.checkNotNullParameter("inflater", inflater);
        // Each lookup first stores its ID in id and only continues if the view exists. A missing
        // view therefore drops out of the nesting with id still naming it.
        View view = inflater.inflate(2131492925, container, false);
        int id = 2131296304;
        TextView memoView = ((CustomFontTextView) ViewUtils.findView(view, 2131296304));
        if (memoView != null) {
            id = 2131296305;
            if (((LinearLayout) ViewUtils.findView(view, 2131296305)) != null) {
                id = 2131296306;
                CustomFontButton birthButton = ((CustomFontButton) ViewUtils.findView(view, 2131296306));
                if (birthButton != null) {
                    id = 2131296307;
                    if (((LinearLayout) ViewUtils.findView(view, 2131296307)) != null) {
                        id = 2131296308;
                        if (((LinearLayout) ViewUtils.findView(view, 2131296308)) != null) {
                            id = 2131296309;
                            if (((CustomFontTextView) ViewUtils.findView(view, 2131296309)) != null) {
                                id = 2131296310;
                                TextView birthLabel = ((CustomFontTextView) ViewUtils.findView(view, 2131296310));
                                if (birthLabel != null) {
                                    id = 2131296314;
                                    if (((LinearLayout) ViewUtils.findView(view, 2131296314)) != null) {
                                        id = 2131296315;
                                        if (((LinearLayout) ViewUtils.findView(view, 2131296315)) != null) {
                                            id = 2131296316;
                                            if (((LinearLayout) ViewUtils.findView(view, 2131296316)) != null) {
                                                id = 2131296317;
                                                if (((CustomFontTextView) ViewUtils.findView(view, 2131296317)) != null) {
                                                    id = 2131296318;
                                                    View memoContainer = ((ConstraintLayout) ViewUtils.findView(view, 2131296318));
                                                    if (memoContainer != null) {
                                                        id = 2131296319;
                                                        if (((ConstraintLayout) ViewUtils.findView(view, 2131296319)) != null) {
                                                            id = 2131296322;
                                                            if (((ConstraintLayout) ViewUtils.findView(view, 2131296322)) != null) {
                                                                id = 2131296323;
                                                                if (((ConstraintLayout) ViewUtils.findView(view, 2131296323)) != null) {
                                                                    id = 2131296325;
                                                                    CustomFontButton genderButton = ((CustomFontButton) ViewUtils.findView(view, 2131296325));
                                                                    if (genderButton != null) {
                                                                        id = 2131296326;
                                                                        if (((LinearLayout) ViewUtils.findView(view, 2131296326)) != null) {
                                                                            id = 2131296327;
                                                                            if (((LinearLayout) ViewUtils.findView(view, 2131296327)) != null) {
                                                                                id = 2131296328;
                                                                                if (((CustomFontTextView) ViewUtils.findView(view, 2131296328)) != null) {
                                                                                    id = 2131296330;
                                                                                    CustomFontEditText lastNameEdit = ((CustomFontEditText) ViewUtils.findView(view, 2131296330));
                                                                                    if (lastNameEdit != null) {
                                                                                        id = 2131296331;
                                                                                        CustomFontEditText firstNameEdit = ((CustomFontEditText) ViewUtils.findView(view, 2131296331));
                                                                                        if (firstNameEdit != null) {
                                                                                            // Only the four views that other code needs are
                                                                                            // kept. The other lookups serve only to confirm that
                                                                                            // the layout contains those views.
                                                                                            ContentsModel views = new ContentsModel();
                                                                                            views.birthButton = birthButton;
                                                                                            views.genderButton = genderButton;
                                                                                            views.lastNameEdit = lastNameEdit;
                                                                                            views.firstNameEdit = firstNameEdit;
                                                                                            this.formViews = views;

                                                                                            // The view type chooses the screen background colour
                                                                                            // and the button and input backgrounds.
                                                                                            view.setBackgroundColor(ContextCompat.getColor(requireContext(), viewType.backgroundColorRes()));

                                                                                            genderButton.setBackgroundResource(viewType.buttonBackgroundRes());

                                                                                            lastNameEdit.setBackgroundResource(viewType.inputBackgroundRes());
                                                                                            firstNameEdit.setBackgroundResource(viewType.inputBackgroundRes());

                                                                                            Gender g = this.gender;
                                                                                            genderButton.setText(g != null ? g.getLabel() : null);

                                                                                            // A known birth year and month is shown formatted
                                                                                            // and locked: the button is disabled and styled like
                                                                                            // an input, so the picker cannot change it. Without
                                                                                            // one, the button stays clickable with button
                                                                                            // styling and the label gets the other colour.
                                                                                            if (this.birthYear != null && this.birthMonth != null) {
                                                                                                birthButton.setText(
                                                                                                        requireContext().getResources().getString(2131755036, this.birthYear, this.birthMonth));
                                                                                                birthButton.setEnabled(false);
                                                                                                birthButton.setBackgroundResource(this.viewType.inputBackgroundRes());
                                                                                                birthLabel.setTextColor(
                                                                                                        ContextCompat.getColor(requireContext(), 2131099675));
                                                                                            } else {
                                                                                                birthButton.setText(null);
                                                                                                birthButton.setEnabled(true);
                                                                                                birthButton.setBackgroundResource(this.viewType.buttonBackgroundRes());
                                                                                                birthLabel.setTextColor(
                                                                                                        ContextCompat.getColor(requireContext(), 2131099676));
                                                                                            }

                                                                                            lastNameEdit.setText(this.lastName);
                                                                                            firstNameEdit.setText(this.firstName);

                                                                                            // Kind 0 opens the birth picker and kind 1 opens the
                                                                                            // gender picker.
                                                                                            birthButton.setOnClickListener(new DialogOpenListener(this, 0));
                                                                                            genderButton.setOnClickListener(new DialogOpenListener(this, 1));

                                                                                            // 0 and 8 are View.VISIBLE and View.GONE, so a
                                                                                            // hidden memo takes no space in the layout.
                                                                                            if (viewType.showsMemo()) {
                                                                                                memoContainer.setVisibility(0);
                                                                                                memoView.setText(this.memo);
                                                                                            } else {
                                                                                                memoContainer.setVisibility(8);
                                                                                            }

                                                                                            return view;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a required view was missing; id holds the ID that failed.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        // Dropping the view references makes buildProfileInfo and ClickHandler see null and fall
        // back, instead of touching destroyed views.
        this.formViews = null;
        super.onDestroyView();
    }

    /**
     * Reads the name inputs when the views exist and uses empty strings otherwise; gender and memo
     * come from the fields.
     */
    public final DeliveryInfo buildProfileInfo() {
        ContentsModel content = this.formViews;
        String lastNameText = "";
        String lastName = "";
        if (content != null) {
            CustomFontEditText last = (CustomFontEditText) content.lastNameEdit;
            if (last != null) {
                Editable text = last.getText();
                if (text != null) {
                    lastName = text.toString();
                }
            }
        }

        ContentsModel content2 = this.formViews;
        String firstName = lastNameText;
        if (content2 != null) {
            CustomFontEditText first = (CustomFontEditText) content2.firstNameEdit;
            if (first != null) {
                Editable text = first.getText();
                if (text != null) {
                    firstName = text.toString();
                }
            }
        }

        // The two inputs are joined into the zip value. For example, "123" and "4567" give
        // "1234567", which onCreate splits back at index 3. Inputs of other lengths are still
        // joined, but onCreate then ignores the result.
        String zip = lastName.concat(firstName);
        Gender gender = this.gender;
        String birthDate = lastNameText;
        if (this.birthYear != null && this.birthMonth != null) {
            Integer year = this.birthYear;
            Integer month = this.birthMonth;
            // %02d pads the month, so year 1990 and month 3 give "199003", the 6 characters
            // onCreate expects. If either value is missing, the birth string stays empty.
            birthDate = String.format("%d%02d", Arrays.copyOf(new Object[]{year, month}, 2));
        }

        return new DeliveryInfo(gender, zip, birthDate, this.memo);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The argument is an index into ProfileViewType.values(). A missing Bundle fails the null
        // check, and an index out of range throws ArrayIndexOutOfBoundsException.
        ProfileViewType[] viewTypes = ProfileViewType.values();
        Bundle arguments = getArguments();
        Preconditions.checkNotNull(arguments);
        this.viewType = viewTypes[arguments.getInt("viewType")];

        Bundle profileBundle = getArguments();

        DeliveryInfo profileInfo = null;
        if (profileBundle != null) {
            Object found = null;
            // From API 33 the class-checked getParcelable is used. Older versions use the untyped
            // call with an instanceof check, so a Parcelable of another type yields null.
            if (Build.VERSION.SDK_INT >= 33) {
                try {
                    // If the typed lookup throws on a version above 33, found stays null and the
                    // profile is treated as absent.
                    found = profileBundle.getParcelable("profileInfo", DeliveryInfo.class);
                } catch (Exception e) {
                    // The typed lookup can fail on API 33; fall back to the untyped one there.
                    if (Build.VERSION.SDK_INT == 33) {
                        try {
                            Parcelable fallback = profileBundle.getParcelable("profileInfo");
                            found = fallback instanceof DeliveryInfo ? (DeliveryInfo) fallback : null;
                        } catch (Exception ignored) {
                            found = null;
                        }
                    }
                }
            } else {
                Parcelable parcelable = profileBundle.getParcelable("profileInfo");
                found = parcelable instanceof DeliveryInfo ? (DeliveryInfo) parcelable : null;
            }
            profileInfo = (DeliveryInfo) found;
        }

        // Without a DeliveryInfo every field keeps its default, so the form opens blank.
        if (profileInfo != null) {
            // The gender is taken from the address field.
            this.gender = profileInfo.address;
            String birth = profileInfo.city;
            // Only an exact 6-character string is parsed, as 4 characters of year and 2 of month.
            // "199003" gives 1990 and 3. If either part is not a number, as in "19a003", neither
            // field is set.
            if (birth.length() == 6) {
                String yearText = birth.substring(0, 4);
                Preconditions.checkNotNullExpressionValue("substring(...)", yearText);
                Integer year = StringsKt.toIntOrNull(yearText);
                String monthText = birth.substring(4, 6);
                Preconditions.checkNotNullExpressionValue("substring(...)", monthText);
                Integer month = StringsKt.toIntOrNull(monthText);
                if (year != null && month != null) {
                    this.birthYear = year;
                    this.birthMonth = month;
                }
            }

            String zip = profileInfo.zip;
            // A 7-character zip is split 3 and 4, so "1234567" becomes lastName "123" and
            // firstName "4567". Any other length leaves both empty.
            if (zip.length() == 7) {
                String head = zip.substring(0, 3);
                Preconditions.checkNotNullExpressionValue("substring(...)", head);
                this.lastName = head;
                String tail = zip.substring(3, 7);
                Preconditions.checkNotNullExpressionValue("substring(...)", tail);
                this.firstName = tail;
            }

            // The memo comes from the installDate field.
            this.memo = profileInfo.installDate;
        }
    }
}

/*
 * Binds the profile detail layout: inflate builds the view tree, finds each required child by ID,
 * and wraps the results in a ProfileBinding whose final fields give callers typed access without
 * further lookups. The eighteen lookups run in a fixed nested order and each must succeed before
 * the next is tried, so the first missing view stops the search and becomes a NullPointerException
 * naming its ID. Five of the views found are only checked for presence and are not stored, while
 * the constructor just copies its fifteen arguments into fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnovel.app.official.R;
import com.melnovel.app.official.view.CustomFontButton;
import com.melnovel.app.official.view.CustomFontTextView;
import com.melnovel.app.official.view.TitleBarCustomView;

import views.ViewUtils;

public final class ProfileBinding
{
    /**
     * The inflated root itself; inflate passes the same object again in the leftLayout position,
     * so rootLayout and leftLayout refer to one view whenever the binding comes from inflate.
     */
    public final ConstraintLayout rootLayout;
    /**
     * Comes from R.id.button_my_page_detail_close, the first ID inflate looks up.
     */
    public final CustomFontTextView headerText;
    /**
     * Comes from R.id.button_my_page_detail_empty.
     */
    public final ConstraintLayout listLayout;
    public final ImageView avatarImage;
    public final CustomFontTextView nameText;
    public final CustomFontTextView emailText;
    public final CustomFontTextView phoneText;
    public final ImageButton menuButton;
    public final ConstraintLayout leftLayout;
    /**
     * Comes from R.id.my_page_detail_CL_ButtomView.
     */
    public final ConstraintLayout rightLayout;
    /**
     * Comes from R.id.ISV_CardView.
     */
    public final ImageView logoImage;
    /**
     * Comes from R.id.button_my_page_edit.
     */
    public final CustomFontButton saveButton;
    public final ScrollView scrollView;
    /**
     * Comes from R.id.my_page_detail_TV_Public11, the second-to-last lookup.
     */
    public final CustomFontTextView footerText;
    /**
     * Comes from R.id.myCustomTitleBarView; it is the last lookup, so its absence is reported only
     * when all seventeen earlier views exist.
     */
    public final TitleBarCustomView titleBar;

    /**
     * Stores each argument in the field of the same name without checking it; inflate calls it
     * only once every lookup has returned a non-null view, so any other caller has to keep that
     * guarantee itself.
     */
    public ProfileBinding(ConstraintLayout rootLayout,
                          CustomFontTextView headerText,
                          ConstraintLayout listLayout,
                          ImageView avatarImage,
                          CustomFontTextView nameText,
                          CustomFontTextView emailText,
                          CustomFontTextView phoneText,
                          ImageButton menuButton,
                          ConstraintLayout leftLayout,
                          ConstraintLayout rightLayout,
                          ImageView logoImage,
                          CustomFontButton saveButton,
                          ScrollView scrollView,
                          CustomFontTextView footerText,
                          TitleBarCustomView titleBar) {
        this.rootLayout = rootLayout;
        this.headerText = headerText;
        this.listLayout = listLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.menuButton = menuButton;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.logoImage = logoImage;
        this.saveButton = saveButton;
        this.scrollView = scrollView;
        this.footerText = footerText;
        this.titleBar = titleBar;
    }

    // Each step records the ID being looked up so that a missing view can be reported by name
    public static ProfileBinding inflate(LayoutInflater inflater, ViewGroup parent)
    {
        // With attachToRoot false the new tree comes back unattached and parent only supplies its
        // layout parameters; adding the returned root to a parent is left to the caller. When
        // parent is null, the layout attributes on the root element are not applied.
        View rootView = inflater.inflate(R.layout.fragment_my_page_detail, parent, false);
        // Seeded with the first ID, so a missing close-button view is reported without any
        // reassignment taking place.
        int i = R.id.button_my_page_detail_close;

        // Each result is cast before its null check; a view of another class under an ID throws
        // ClassCastException here instead of producing the missing-view message.
        CustomFontTextView headerText = (CustomFontTextView) ViewUtils.findChildViewById(rootView, R.id.button_my_page_detail_close);
        if (headerText != null)
        {
            i = R.id.button_my_page_detail_empty;
            ConstraintLayout listLayout = (ConstraintLayout) ViewUtils.findChildViewById(rootView, R.id.button_my_page_detail_empty);
            if (listLayout != null)
            {
                // Example: if this avatar lookup returns null, control drops out of every
                // enclosing block with i still equal to R.id.my_page_detail_IV_Avatar, and no
                // later ID is tried.
                i = R.id.my_page_detail_IV_Avatar;
                ImageView avatarImage = (ImageView) ViewUtils.findChildViewById(rootView, R.id.my_page_detail_IV_Avatar);
                if (avatarImage != null)
                {
                    i = R.id.fragment_my_page_detial_card_used_view;
                    // This view must be present for binding to succeed yet is not passed to the
                    // constructor; labelText, containerText, cardLayout and hintMessageButton
                    // below are handled the same way.
                    ConstraintLayout cardUsedLayout = (ConstraintLayout) ViewUtils.findChildViewById(rootView, R.id.fragment_my_page_detial_card_used_view);
                    if (cardUsedLayout != null)
                    {
                        i = R.id.textView1;
                        CustomFontTextView labelText = (CustomFontTextView) ViewUtils.findChildViewById(rootView, R.id.textView1);
                        if (labelText != null)
                        {
                            i = R.id.my_page_detail_TV_Name;
                            CustomFontTextView nameText = (CustomFontTextView) ViewUtils.findChildViewById(rootView, R.id.my_page_detail_TV_Name);
                            if (nameText != null)
                            {
                                i = R.id.my_page_detail_TV_Email;
                                CustomFontTextView emailText = (CustomFontTextView) ViewUtils.findChildViewById(rootView, R.id.my_page_detail_TV_Email);
                                if (emailText != null)
                                {
                                    i = R.id.my_page_detail_TV_Tel;
                                    CustomFontTextView phoneText = (CustomFontTextView) ViewUtils.findChildViewById(rootView, R.id.my_page_detail_TV_Tel);
                                    if (phoneText != null)
                                    {
                                        i = R.id.my_page_detail_button_more;
                                        ImageButton menuButton = (ImageButton) ViewUtils.findChildViewById(rootView, R.id.my_page_detail_button_more);
                                        if (menuButton != null)
                                        {
                                            // The root cast sits here, after menuButton is found,
                                            // and does not change i; if the layout's top element
                                            // is not a ConstraintLayout this throws
                                            // ClassCastException rather than the missing-view
                                            // message.
                                            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                            i = R.id.my_page_detail_CL_ContainerView;
                                            CustomFontTextView containerText = (CustomFontTextView) ViewUtils.findChildViewById(rootView, R.id.my_page_detail_CL_ContainerView);
                                            if (containerText != null)
                                            {
                                                i = R.id.my_page_detail_CL_ButtomView;
                                                ConstraintLayout rightLayout = (ConstraintLayout) ViewUtils.findChildViewById(rootView, R.id.my_page_detail_CL_ButtomView);
                                                if (rightLayout != null)
                                                {
                                                    i = R.id.CL_FragmentCardView;
                                                    ConstraintLayout cardLayout = (ConstraintLayout) ViewUtils.findChildViewById(rootView, R.id.CL_FragmentCardView);
                                                    if (cardLayout != null)
                                                    {
                                                        i = R.id.ISV_CardView;
                                                        ImageView logoImage = (ImageView) ViewUtils.findChildViewById(rootView, R.id.ISV_CardView);
                                                        if (logoImage != null)
                                                        {
                                                            i = R.id.my_page_detail_button_space;
                                                            CustomFontButton hintMessageButton = (CustomFontButton) ViewUtils.findChildViewById(rootView, R.id.my_page_detail_button_space);
                                                            if (hintMessageButton != null)
                                                            {
                                                                i = R.id.button_my_page_edit;
                                                                CustomFontButton saveButton = (CustomFontButton) ViewUtils.findChildViewById(rootView, R.id.button_my_page_edit);
                                                                if (saveButton != null)
                                                                {
                                                                    i = R.id.my_page_detail_SV_ScrollView;
                                                                    ScrollView scrollView = (ScrollView) ViewUtils.findChildViewById(rootView, R.id.my_page_detail_SV_ScrollView);
                                                                    if (scrollView != null)
                                                                    {
                                                                        i = R.id.my_page_detail_TV_Public11;
                                                                        CustomFontTextView footerText = (CustomFontTextView) ViewUtils.findChildViewById(rootView, R.id.my_page_detail_TV_Public11);
                                                                        if (footerText != null)
                                                                        {
                                                                            i = R.id.myCustomTitleBarView;
                                                                            TitleBarCustomView titleBar = (TitleBarCustomView) ViewUtils.findChildViewById(rootView, R.id.myCustomTitleBarView);
                                                                            if (titleBar != null)
                                                                            {
                                                                                // Reached only when all eighteen lookups succeed;
                                                                                // the ninth argument is rootLayout again, which
                                                                                // fills the leftLayout field.
                                                                                return new ProfileBinding(rootLayout, headerText, listLayout, avatarImage,
                                                                                        nameText, emailText, phoneText, menuButton, rootLayout, rightLayout, logoImage, saveButton,
                                                                                        scrollView, footerText, titleBar);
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
        // Every failed lookup ends here; getResourceName gives the full package:type/entry name,
        // so a missing email view produces a message ending in id/my_page_detail_TV_Email.
        String missingId = rootView.getResources().getResourceName(i);
        // A NullPointerException is the only failure signal, so inflate never returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

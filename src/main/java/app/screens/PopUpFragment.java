/*
 * Shows one PromoCard, read from the fragment arguments under the key PopUp, in a full-screen
 * dialog with a transparent background. onCreateDialog reads the card, inflates the layout and
 * checks each required view in a fixed order. It stores the views in a DetailBinding, fills in the
 * title, body and mall name, wires the buttons, and hides the link button or the image when the
 * card's url or image is not a valid URL. ScrollHeightListener caps the scroll view at its content
 * height after layout. updateDescriptionVisibility switches between the top bar and the footer
 * layout depending on the footer text's line count and the expanded flag. Cancelling the dialog
 * reports back to the parent fragment or the activity.
 */
package app.screens;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.Window;
import android.webkit.URLUtil;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ui.binding.DetailBinding;
import checks.Preconditions;
import com.melnovel.app.official.activity.TopActivity;
import com.melnovel.app.official.view.CustomFontButton;
import com.melnovel.app.official.view.CustomFontTextView;
import com.melnovel.app.official.view.LoadingImageView;
import listeners.ActionCallback;
import app.parcel.PromoCard;
import views.ViewUtils;

/**
 * Requires arguments holding a PromoCard under the key PopUp; without one, onCreateDialog fails at
 * the null check.
 */
public final class PopUpFragment extends DialogFragment {
    /**
     * The card being shown, read from the arguments in onCreateDialog. Every later read goes
     * through a null guard that throws via throwUninitialized, naming the field.
     */
    public PromoCard popUp;
    /**
     * Views of the inflated layout, assigned only once every required view has been found. Each
     * access repeats the same guard, so any use before onCreateDialog throws.
     */
    public DetailBinding binding;
    /**
     * Only matters when the footer text wraps past one line: true shows the footer layout and
     * hides the top bar, false does the reverse.
     */
    public boolean expanded;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Object popUpObject;
        Bundle bundle = getArguments();
        Preconditions.checkNotNull(bundle);
        // API 33 added the typed getParcelable(String, Class); the untyped getter used in the
        // other branches is deprecated from that level.
        if (Build.VERSION.SDK_INT >= 33) {
            try {
                // The typed getter returns null when the key is missing or the value is not a
                // PromoCard; an exception instead drops into the fallback below.
                popUpObject = bundle.getParcelable("PopUp", PromoCard.class);
            } catch (Exception e) {
                // Only API 33 falls back to the untyped getter
                if (Build.VERSION.SDK_INT == 33) {
                    try {
                        Parcelable parcelable = bundle.getParcelable("PopUp");
                        // A value of another type becomes null rather than causing a
                        // ClassCastException.
                        popUpObject = (PromoCard) (!(parcelable instanceof PromoCard) ? null : parcelable);
                    } catch (Exception unused) {
                        popUpObject = null;
                    }
                } else {
                    // On API 34 and above, an exception from the typed getter leaves the value
                    // null, which the null check below rejects.
                    popUpObject = null;
                }
            }
        } else {
            // Below API 33 only the untyped getter exists, and its result is kept only if it is a
            // PromoCard.
            Parcelable parcelable2 = bundle.getParcelable("PopUp");
            popUpObject = (PromoCard) (!(parcelable2 instanceof PromoCard) ? null : parcelable2);
        }
        // A missing or wrongly typed PopUp argument stops dialog creation here, so everything
        // below can rely on having a card.
        Preconditions.checkNotNull(popUpObject);
        this.popUp = (PromoCard) popUpObject;
        // The context is checked separately because getContext returns null when the fragment is
        // not attached.
        Context context = getContext();
        Preconditions.checkNotNull(context);
        // A plain Dialog rather than an AlertDialog, so the inflated layout supplies all content
        // and buttons.
        Dialog dialog = new Dialog(context);
        // Inflated without a parent; the dialog takes the root through setContentView once every
        // view has been checked.
        View inflate = requireActivity().getLayoutInflater().inflate(2131493048, null, false);
        // i tracks the ID being looked up, so the exception at the end can name the first missing
        // view. The lookups run in a fixed order and the first null one ends the chain.
        int i = 2131296801;
        CustomFontTextView customFontTextView = (CustomFontTextView) ViewUtils.findChildViewById(inflate, 2131296801);
        if (customFontTextView != null) {
            i = 2131296802;
            // This view and one later view are only checked for presence and are not passed to the
            // binding.
            if (ViewUtils.findChildViewById(inflate, 2131296802) != null) {
                i = 2131296803;
                CustomFontButton customFontButton = (CustomFontButton) ViewUtils.findChildViewById(inflate, 2131296803);
                if (customFontButton != null) {
                    i = 2131296804;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewUtils.findChildViewById(inflate, 2131296804);
                    if (constraintLayout != null) {
                        i = 2131296805;
                        CustomFontButton customFontButton2 = (CustomFontButton) ViewUtils.findChildViewById(inflate, 2131296805);
                        if (customFontButton2 != null) {
                            i = 2131296806;
                            LoadingImageView loadingImageView = (LoadingImageView) ViewUtils.findChildViewById(inflate, 2131296806);
                            if (loadingImageView != null) {
                                i = 2131296807;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewUtils.findChildViewById(inflate, 2131296807);
                                if (relativeLayout != null) {
                                    i = 2131296808;
                                    if (ViewUtils.findChildViewById(inflate, 2131296808) != null) {
                                        i = 2131296809;
                                        CustomFontButton customFontButton3 = (CustomFontButton) ViewUtils.findChildViewById(inflate, 2131296809);
                                        if (customFontButton3 != null) {
                                            i = 2131296810;
                                            RelativeLayout relativeLayout2 = (RelativeLayout) ViewUtils.findChildViewById(inflate, 2131296810);
                                            if (relativeLayout2 != null) {
                                                i = 2131296811;
                                                CustomFontTextView customFontTextView2 = (CustomFontTextView) ViewUtils.findChildViewById(inflate, 2131296811);
                                                if (customFontTextView2 != null) {
                                                    i = 2131296812;
                                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewUtils.findChildViewById(inflate, 2131296812);
                                                    if (constraintLayout2 != null) {
                                                        i = 2131296813;
                                                        CustomFontTextView customFontTextView3 = (CustomFontTextView) ViewUtils.findChildViewById(inflate, 2131296813);
                                                        if (customFontTextView3 != null) {
                                                            i = 2131296814;
                                                            ScrollView scrollView = (ScrollView) ViewUtils.findChildViewById(inflate, 2131296814);
                                                            if (scrollView != null) {
                                                                i = 2131296815;
                                                                CustomFontTextView customFontTextView4 = (CustomFontTextView) ViewUtils.findChildViewById(inflate, 2131296815);
                                                                if (customFontTextView4 != null) {
                                                                    // The layout's top-level view is a ConstraintLayout
                                                                    // and becomes the dialog content.
                                                                    ConstraintLayout constraintLayout3 = (ConstraintLayout) inflate;
                                                                    // The binding takes the root plus the thirteen views
                                                                    // kept from the lookups.
                                                                    this.binding = new DetailBinding(constraintLayout3, customFontTextView, customFontButton, constraintLayout, customFontButton2, loadingImageView, relativeLayout, customFontButton3, relativeLayout2, customFontTextView2, constraintLayout2, customFontTextView3, scrollView, customFontTextView4);
                                                                    dialog.setContentView(constraintLayout3);
                                                                    Window window = dialog.getWindow();
                                                                    if (window != null) {
                                                                        // -1 is MATCH_PARENT for both width and height, so
                                                                        // the dialog window takes the full available area.
                                                                        window.setLayout(-1, -1);
                                                                    }
                                                                    Window window2 = dialog.getWindow();
                                                                    if (window2 != null) {
                                                                        // Both calls make the window background transparent;
                                                                        // the later resource-based call replaces the
                                                                        // ColorDrawable set here.
                                                                        window2.setBackgroundDrawable(new ColorDrawable(0));
                                                                    }
                                                                    Window window3 = dialog.getWindow();
                                                                    if (window3 != null) {
                                                                        window3.setBackgroundDrawableResource(android.R.color.transparent);
                                                                    }
                                                                    PromoCard promoCard = this.popUp;
                                                                    // Every field read from here on is guarded this way:
                                                                    // a null popUp or binding throws through
                                                                    // throwUninitialized, whose argument names the
                                                                    // field.
                                                                    if (promoCard == null) {
                                                                        Preconditions.throwUninitialized("popUp");
                                                                        throw null;
                                                                    } else if (promoCard.mallName.length() == 0) {
                                                                        DetailBinding detailBinding = this.binding;
                                                                        if (detailBinding != null) {
                                                                            detailBinding.topBar.setVisibility(8);
                                                                        } else {
                                                                            Preconditions.throwUninitialized("binding");
                                                                            throw null;
                                                                        }
                                                                    } else {
                                                                        DetailBinding detailBinding2 = this.binding;
                                                                        if (detailBinding2 == null) {
                                                                            Preconditions.throwUninitialized("binding");
                                                                            throw null;
                                                                        }
                                                                        // VISIBLE (0) is set explicitly, so the result does
                                                                        // not depend on the layout's default visibility.
                                                                        detailBinding2.topBar.setVisibility(0);
                                                                        DetailBinding detailBinding3 = this.binding;
                                                                        if (detailBinding3 == null) {
                                                                            Preconditions.throwUninitialized("binding");
                                                                            throw null;
                                                                        }
                                                                        PromoCard promoCard2 = this.popUp;
                                                                        if (promoCard2 == null) {
                                                                            Preconditions.throwUninitialized("popUp");
                                                                            throw null;
                                                                        }
                                                                        detailBinding3.subtitleText.setText(promoCard2.mallName);
                                                                        DetailBinding detailBinding4 = this.binding;
                                                                        if (detailBinding4 == null) {
                                                                            Preconditions.throwUninitialized("binding");
                                                                            throw null;
                                                                        }
                                                                        PromoCard promoCard3 = this.popUp;
                                                                        if (promoCard3 == null) {
                                                                            Preconditions.throwUninitialized("popUp");
                                                                            throw null;
                                                                        }
                                                                        // footerText is the text whose line count
                                                                        // updateDescriptionVisibility measures.
                                                                        detailBinding4.footerText.setText(promoCard3.mallName);
                                                                    }
                                                                    DetailBinding detailBinding5 = this.binding;
                                                                    if (detailBinding5 == null) {
                                                                        Preconditions.throwUninitialized("binding");
                                                                        throw null;
                                                                    }
                                                                    // Registered after setContentView, so the
                                                                    // GlobalLayoutTask of kind 0 is notified when layout
                                                                    // passes of the root complete.
                                                                    detailBinding5.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutTask(0, this));
                                                                    DetailBinding detailBinding6 = this.binding;
                                                                    if (detailBinding6 == null) {
                                                                        Preconditions.throwUninitialized("binding");
                                                                        throw null;
                                                                    }
                                                                    // The bottom button is handled by ViewClickListener
                                                                    // kind 3, bound to this fragment.
                                                                    detailBinding6.bottomButton.setOnClickListener(new ViewClickListener(3, this));
                                                                    DetailBinding detailBinding7 = this.binding;
                                                                    if (detailBinding7 == null) {
                                                                        Preconditions.throwUninitialized("binding");
                                                                        throw null;
                                                                    }
                                                                    PromoCard promoCard4 = this.popUp;
                                                                    if (promoCard4 == null) {
                                                                        Preconditions.throwUninitialized("popUp");
                                                                        throw null;
                                                                    }
                                                                    // The card's title goes to titleText and its body to
                                                                    // headingText.
                                                                    detailBinding7.titleText.setText(promoCard4.title);
                                                                    DetailBinding detailBinding8 = this.binding;
                                                                    if (detailBinding8 == null) {
                                                                        Preconditions.throwUninitialized("binding");
                                                                        throw null;
                                                                    }
                                                                    PromoCard promoCard5 = this.popUp;
                                                                    if (promoCard5 == null) {
                                                                        Preconditions.throwUninitialized("popUp");
                                                                        throw null;
                                                                    }
                                                                    detailBinding8.headingText.setText(promoCard5.body);
                                                                    DetailBinding detailBinding9 = this.binding;
                                                                    if (detailBinding9 == null) {
                                                                        Preconditions.throwUninitialized("binding");
                                                                        throw null;
                                                                    }
                                                                    // The left button gets DialogButtonListener2 kind 0,
                                                                    // which holds only the dialog. The right button's
                                                                    // ClickHandler kind 2 also receives this fragment.
                                                                    detailBinding9.leftButton.setOnClickListener(new DialogButtonListener2(dialog, 0));
                                                                    DetailBinding detailBinding10 = this.binding;
                                                                    if (detailBinding10 == null) {
                                                                        Preconditions.throwUninitialized("binding");
                                                                        throw null;
                                                                    }
                                                                    detailBinding10.rightButton.setOnClickListener(new ClickHandler(dialog, this, 2));
                                                                    PromoCard promoCard6 = this.popUp;
                                                                    if (promoCard6 == null) {
                                                                        Preconditions.throwUninitialized("popUp");
                                                                        throw null;
                                                                    } else if (!URLUtil.isValidUrl(promoCard6.url)) {
                                                                        DetailBinding detailBinding11 = this.binding;
                                                                        if (detailBinding11 != null) {
                                                                            detailBinding11.rightButton.setVisibility(8);
                                                                        } else {
                                                                            Preconditions.throwUninitialized("binding");
                                                                            throw null;
                                                                        }
                                                                    }
                                                                    DetailBinding detailBinding12 = this.binding;
                                                                    if (detailBinding12 == null) {
                                                                        Preconditions.throwUninitialized("binding");
                                                                        throw null;
                                                                    }
                                                                    // The same ScrollView instance is passed in so the
                                                                    // listener can unregister itself from that view's
                                                                    // observer.
                                                                    ScrollView scrollView2 = detailBinding12.scrollView;
                                                                    // Listener kind 0 caps the scroll view at its
                                                                    // content height after the next layout pass and then
                                                                    // removes itself.
                                                                    scrollView2.getViewTreeObserver().addOnGlobalLayoutListener(new ScrollHeightListener(this, scrollView2, 0));
                                                                    PromoCard promoCard7 = this.popUp;
                                                                    if (promoCard7 == null) {
                                                                        Preconditions.throwUninitialized("popUp");
                                                                        throw null;
                                                                    } else if (URLUtil.isValidUrl(promoCard7.image)) {
                                                                        DetailBinding detailBinding13 = this.binding;
                                                                        if (detailBinding13 == null) {
                                                                            Preconditions.throwUninitialized("binding");
                                                                            throw null;
                                                                        }
                                                                        PromoCard promoCard8 = this.popUp;
                                                                        if (promoCard8 != null) {
                                                                            ActionCallback actionCallback = new ActionCallback(7, this);
                                                                            // The dialog is returned without waiting for the
                                                                            // image. ActionCallback kind 7, bound to this
                                                                            // fragment, is given to the image view as its
                                                                            // callback.
                                                                            detailBinding13.loadingImage.loadImage(promoCard8.image, actionCallback);
                                                                            return dialog;
                                                                        }
                                                                        Preconditions.throwUninitialized("popUp");
                                                                        throw null;
                                                                    } else {
                                                                        DetailBinding detailBinding14 = this.binding;
                                                                        if (detailBinding14 != null) {
                                                                            // GONE (8) takes the image view out of the layout,
                                                                            // so no empty image area remains.
                                                                            detailBinding14.loadingImage.setVisibility(8);
                                                                            return dialog;
                                                                        }
                                                                        Preconditions.throwUninitialized("binding");
                                                                        throw null;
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
        // Reached only when a lookup returned null; getResourceName turns the ID in i into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Chooses between the top bar and the footer layout from the footer text's line count.
     * getLineCount is 0 until the text has been laid out, so a call before layout takes the
     * single-line branch. Example: three lines with expanded false show the top bar and hide the
     * footer. Three lines with expanded true, or at most one line whatever expanded holds, hide
     * the top bar and show the footer.
     */
    public final void updateDescriptionVisibility() {
        DetailBinding detailBinding = this.binding;
        if (detailBinding == null) {
            Preconditions.throwUninitialized("binding");
            throw null;
        } else if (detailBinding.footerText.getLineCount() > 1) {
            if (this.expanded) {
                DetailBinding detailBinding2 = this.binding;
                if (detailBinding2 == null) {
                    Preconditions.throwUninitialized("binding");
                    throw null;
                }
                detailBinding2.topBar.setVisibility(8);
                DetailBinding detailBinding3 = this.binding;
                if (detailBinding3 != null) {
                    detailBinding3.footerLayout.setVisibility(0);
                } else {
                    Preconditions.throwUninitialized("binding");
                    throw null;
                }
            } else {
                DetailBinding detailBinding4 = this.binding;
                if (detailBinding4 == null) {
                    Preconditions.throwUninitialized("binding");
                    throw null;
                }
                detailBinding4.topBar.setVisibility(0);
                DetailBinding detailBinding5 = this.binding;
                if (detailBinding5 != null) {
                    detailBinding5.footerLayout.setVisibility(8);
                } else {
                    Preconditions.throwUninitialized("binding");
                    throw null;
                }
            }
        } else {
            // One line or fewer always shows the footer layout and hides the top bar, regardless
            // of expanded.
            DetailBinding detailBinding6 = this.binding;
            if (detailBinding6 == null) {
                Preconditions.throwUninitialized("binding");
                throw null;
            }
            detailBinding6.topBar.setVisibility(8);
            DetailBinding detailBinding7 = this.binding;
            if (detailBinding7 != null) {
                detailBinding7.footerLayout.setVisibility(0);
            } else {
                Preconditions.throwUninitialized("binding");
                throw null;
            }
        }
        // Reached after any of the three visibility outcomes, so the scroll height is measured
        // again each time.
        DetailBinding detailBinding8 = this.binding;
        if (detailBinding8 == null) {
            Preconditions.throwUninitialized("binding");
            throw null;
        }
        ScrollView scrollView = detailBinding8.scrollView;
        // Visibility changes alter the footer's layout, so listener kind 1 measures the scroll
        // content on the next layout pass and updates its maximum height.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ScrollHeightListener(this, scrollView, 1));
    }

    /**
     * Runs when the dialog is cancelled, for example by the back button or a touch outside it, and
     * not when it is dismissed in code.
     */
    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        // The dialog argument must be non-null; it is not otherwise used.
        Preconditions.checkParameter("dialog", dialogInterface);
        Fragment parentFragment = getParentFragment();
        ActivityCallback activityCallback = null;
        ActivityCallback parentCallback;
        if (parentFragment instanceof ActivityCallback) {
            parentCallback = (ActivityCallback) parentFragment;
        } else {
            parentCallback = null;
        }
        // Prefer the parent fragment, then the hosting activity
        if (parentCallback == null) {
            // getActivity is null when the fragment is not attached; the instanceof test then
            // fails and nothing is reported.
            FragmentActivity activityHost = getActivity();
            if (activityHost instanceof ActivityCallback) {
                activityCallback = (ActivityCallback) activityHost;
            }
        } else {
            activityCallback = parentCallback;
        }
        // If neither the parent fragment nor the activity implements ActivityCallback, cancelling
        // reports nothing.
        if (activityCallback != null) {
            // The callback is used as a TopActivity; any other ActivityCallback type fails this
            // cast.
            TopActivity topActivity = (TopActivity) activityCallback;
            // showingPopUp is cleared before onPopUpClosed runs, so that method already sees no
            // pop-up showing.
            topActivity.showingPopUp = false;
            topActivity.onPopUpClosed();
        }
    }
}

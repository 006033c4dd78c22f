/*
 * Fragment that shows the user's ID and PIN, with the ID also encoded as a QR code. onCreateView
 * reads the initID and initPIN arguments and prints the ID in groups of four characters. It then
 * builds a small JSON payload holding the ID, encodes it with ZXing into a square bitmap and wires
 * the action and toggle buttons. updateQrVisibility reads isQrMode to decide whether the PIN text
 * or its mask is visible. binding exists only from onCreateView until onDestroyView, so every
 * method that uses it must run inside that window.
 */
package app.screens;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melnovel.app.official.activity.SettingActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import analytics.AnalyticsLogger;
import checks.Preconditions;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import databinding.FragmentIdPinBinding;
import insets.InsetsAction;
import kotlin.collections.CollectionsKt;
import qr.QrCodeWriter;
import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class IdPinQrFragment extends TitleBarBaseFragment {

    /**
     * This starts true, so the first updateQrVisibility call in onCreateView hides the PIN and
     * shows its mask.
     */
    public boolean isQrMode = true;
    /**
     * Set in onCreateView and cleared in onDestroyView. The checkNotNull calls throw if a method
     * touches it outside that span.
     */
    public FragmentIdPinBinding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        try {
            Preconditions.checkParameter("inflater", layoutInflater);
            this.binding = FragmentIdPinBinding.inflate(getLayoutInflater(), viewGroup);
            // The Ref holders are handed to OptionClickListener, so the listener sees the values
            // filled in below. A missing bundle or missing key leaves a holder as an empty string.
            Ref.ObjectRef idHolder = new Ref.ObjectRef();
            String formattedId = "";
            idHolder.element = "";
            Ref.ObjectRef pinHolder = new Ref.ObjectRef();
            pinHolder.element = "";
            BaseBundle arguments = getArguments();
            if (arguments != null) {
                String string = arguments.getString("initID");
                idHolder.element = string == null ? "" : string;
                String string2 = arguments.getString("initPIN");
                pinHolder.element = string2 == null ? "" : string2;
            }
            CharSequence idChars = (CharSequence) idHolder.element;
            Preconditions.checkParameter("<this>", idChars);
            Iterator indexed = StringsKt.withIndex(idChars).iterator();
            // The ID is shown in groups of four characters
            while (indexed.hasNext()) {
                IndexedValue entry = (IndexedValue) indexed.next();
                int index = entry.getIndex();
                char ch = (Character) entry.getValue();
                // A space goes before every index that is a nonzero multiple of four. For example,
                // 12345678901 becomes "1234 5678 901", and an empty ID gives an empty string.
                if (index != 0 && index % 4 == 0) {
                    formattedId = formattedId + " ";
                }
                formattedId = "" + formattedId + ch;
            }
            FragmentIdPinBinding binding1 = this.binding;
            Preconditions.checkNotNull(binding1);
            binding1.idText.setText(formattedId);
            FragmentIdPinBinding binding2 = this.binding;
            Preconditions.checkNotNull(binding2);
            CharSequence pinChars = (CharSequence) pinHolder.element;
            binding2.pinText.setText(pinChars);
            FragmentIdPinBinding binding3 = this.binding;
            Preconditions.checkNotNull(binding3);
            // The holders themselves are passed, not copies of their strings.
            OptionClickListener credentialsListener = new OptionClickListener(this, idHolder, pinHolder, 2);
            binding3.actionButton.setOnClickListener(credentialsListener);

            // QR payload: the user ID as JSON, with the common indentation removed
            String json = "\n        {\n            \"opa_app_user\": \"" + idHolder.element + "\"\n        }\n        ";
            Preconditions.checkParameter("<this>", json);
            // The steps below strip the common indentation in the manner of Kotlin's trimIndent.
            // They split the text into lines, measure the indent of the non-blank lines, take the
            // smallest, remove it from every line, and drop a blank first and last line.
            Iterator iterator = StringsKt.lineSequence(json).iterator();
            List lines;
            if (!iterator.hasNext()) {
                lines = CollectionsKt.emptyList();
            } else {
                Object first = iterator.next();
                if (!iterator.hasNext()) {
                    lines = CollectionsKt.listOf(first);
                } else {
                    ArrayList collected = new ArrayList<>();
                    collected.add(first);
                    while (iterator.hasNext()) {
                        collected.add(iterator.next());
                    }
                    lines = collected;
                }
            }
            // Only lines with a non-whitespace character count toward the minimum indent. Without
            // this, the blank first and last lines of the template would force the minimum to
            // zero.
            ArrayList nonBlankLines = new ArrayList<>();
            Iterator lineIterator = lines.iterator();
            while (true) {
                boolean hasNext = lineIterator.hasNext();
                int position = 0;
                if (!hasNext) {
                    break;
                }
                Object next = lineIterator.next();
                String line = (String) next;
                Preconditions.checkParameter("<this>", line);
                for (; position < line.length(); position++) {
                    char charAt = line.charAt(position);
                    if (!Character.isWhitespace(charAt) && !Character.isSpaceChar(charAt)) {
                        nonBlankLines.add(next);
                        break;
                    }
                }
            }
            ArrayList indents = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nonBlankLines, 10));
            int size = nonBlankLines.size();
            int lineNumber = 0;
            while (lineNumber < size) {
                Object next = nonBlankLines.get(lineNumber);
                lineNumber++;
                String line = (String) next;
                int length = line.length();
                // The indent is the index of the first non-whitespace character. A line made only
                // of whitespace would count its full length.
                int indent = 0;
                while (true) {
                    if (indent >= length) {
                        indent = -1;
                        break;
                    }
                    char charAt = line.charAt(indent);
                    if (!Character.isWhitespace(charAt) && !Character.isSpaceChar(charAt)) {
                        break;
                    }
                    indent++;
                }
                if (indent == -1) {
                    indent = line.length();
                }
                indents.add(Integer.valueOf(indent));
            }
            // In this template the brace lines have 8 leading spaces and the key line has 12, so
            // the minimum is 8. With no non-blank lines the minimum falls back to 0.
            Iterator indentIterator = indents.iterator();
            Comparable smallest;
            if (!indentIterator.hasNext()) {
                smallest = null;
            } else {
                smallest = (Comparable) indentIterator.next();
                while (indentIterator.hasNext()) {
                    Comparable candidate = (Comparable) indentIterator.next();
                    if (smallest.compareTo(candidate) > 0) {
                        smallest = candidate;
                    }
                }
            }
            Integer smallestIndent = (Integer) smallest;
            int minIndent;
            if (smallestIndent != null) {
                minIndent = smallestIndent;
            } else {
                minIndent = 0;
            }
            // The builder is sized to the untrimmed template length, which bounds the length of
            // the joined result.
            int capacity = json.length();
            lines.size();
            int lastIndex = lines.size() - 1;
            ArrayList trimmedLines = new ArrayList<>();
            Iterator trimIterator = lines.iterator();
            int lineIndex = 0;
            while (trimIterator.hasNext()) {
                Object next = trimIterator.next();
                int nextIndex = lineIndex + 1;
                if (lineIndex < 0) {
                    throw new ArithmeticException("Index overflow has happened.");
                }
                String line = (String) next;
                String trimmed;
                trim: {
                    // Blank first and last lines are dropped
                    if (lineIndex == 0 || lineIndex == lastIndex) {
                        Preconditions.checkParameter("<this>", line);
                        int position = 0;
                        while (true) {
                            // A blank first or last line yields null and is skipped. A non-blank
                            // first or last line falls through and is trimmed like any other line.
                            if (position >= line.length()) {
                                trimmed = null;
                                break trim;
                            }
                            char charAt = line.charAt(position);
                            if (!Character.isWhitespace(charAt) && !Character.isSpaceChar(charAt)) {
                                break;
                            }
                            position++;
                        }
                    }
                    Preconditions.checkParameter("<this>", line);
                    if (minIndent < 0) {
                        String message = "Requested character count " + minIndent + " is less than zero.";
                        throw new IllegalArgumentException(message.toString());
                    }
                    // This removes min(minIndent, length) characters, so a line shorter than the
                    // indent becomes empty instead of throwing. With 8 removed, the payload
                    // becomes "{", then the key line with four spaces left, then "}", joined by
                    // newlines.
                    int start = line.length();
                    if (minIndent <= start) {
                        start = minIndent;
                    }
                    trimmed = line.substring(start);
                    Preconditions.checkExpression("substring(...)", trimmed);
                }
                if (trimmed != null) {
                    trimmedLines.add(trimmed);
                }
                lineIndex = nextIndex;
            }
            StringBuilder builder = new StringBuilder(capacity);
            // Lines are joined with "\n" and no prefix, postfix or limit.
            CollectionsKt.joinTo(trimmedLines, builder, "\n", "", "", -1, "...", null);
            String qrContent = builder.toString();
            Preconditions.checkExpression("toString(...)", qrContent);
            Context context = getContext();
            Preconditions.checkNotNull(context);
            // The QR side length in pixels comes from a dimension resource. Width and height are
            // requested equal, so the bitmap is square.
            int dimensionPixelSize = context.getResources().getDimensionPixelSize(2131165374);
            HashMap<EncodeHintType, Object> hashMap = new HashMap<>();
            // The hints ask for no quiet-zone margin around the code and medium (M) error
            // correction.
            hashMap.put(EncodeHintType.MARGIN, 0);
            ErrorCorrectionLevel correctionLevel = ErrorCorrectionLevel.M;
            hashMap.put(EncodeHintType.ERROR_CORRECTION, correctionLevel);
            BitMatrix grid;
            // Any exception from encode other than WriterException is wrapped in one. The outer
            // catch rethrows it unchanged through sneakyThrow, so onCreateView fails with that
            // exception.
            try {
                BarcodeFormat format = BarcodeFormat.QR_CODE;
                grid = new QRCodeWriter().encode(qrContent, format, dimensionPixelSize, dimensionPixelSize, hashMap);
            } catch (WriterException e) {
                throw e;
            } catch (Exception e2) {
                throw new WriterException(e2);
            }
            int width = grid.getWidth();
            int height = grid.getHeight();
            int[] pixels = new int[width * height];
            // The pixels are filled row by row. Module (x, y) goes to index y * width + x, which
            // matches the stride of width passed to setPixels.
            for (int y = 0; y < height; y++) {
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    // Set modules become opaque black (-16777216) and clear ones opaque white
                    // (-1).
                    pixels[offset + x] = grid.get(x, y) ? -16777216 : -1;
                }
            }
            Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            createBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            FragmentIdPinBinding binding4 = this.binding;
            Preconditions.checkNotNull(binding4);
            binding4.qrImage.setImageBitmap(createBitmap);
            FragmentIdPinBinding binding5 = this.binding;
            Preconditions.checkNotNull(binding5);
            // Once the QR image is set, the placeholder becomes GONE (8).
            binding5.placeholderView.setVisibility(8);
            FragmentIdPinBinding binding6 = this.binding;
            Preconditions.checkNotNull(binding6);
            ViewClickListener toggleListener = new ViewClickListener(2, this);
            binding6.toggleButton.setOnClickListener(toggleListener);
            // The current isQrMode is applied to the PIN views before the root is returned.
            updateQrVisibility();
            FragmentIdPinBinding binding7 = this.binding;
            Preconditions.checkNotNull(binding7);
            return binding7.root;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onDestroyView() {
        // After this, updateQrVisibility or onViewCreated would fail their checkNotNull calls
        // until onCreateView runs again.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Preconditions.checkParameter("view", view);
        super.onViewCreated(view, bundle);
        // Inset handling runs only when the host is SettingActivity and only on API level 35 or
        // higher. In that case a LayoutCallback, built from the root and an InsetsAction, is
        // registered as a global layout listener.
        if (getActivity() instanceof SettingActivity) {
            FragmentIdPinBinding fragmentBinding = this.binding;
            Preconditions.checkNotNull(fragmentBinding);
            View root = fragmentBinding.root;
            Preconditions.checkExpression("getRoot(...)", root);
            InsetsAction callback = new InsetsAction(6, this);
            if (Build.VERSION.SDK_INT >= 35) {
                LayoutCallback watcher = new LayoutCallback(root, 1, callback);
                root.getViewTreeObserver().addOnGlobalLayoutListener(watcher);
            }
        }
    }

    @Override
    public final void setNeedsRefresh(boolean refresh) {
        super.setNeedsRefresh(refresh);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(activity), "getInstance(...)", "screen_name",
                    "自分のIDとPIN", "screen_view");
        }
    }

    public final void updateQrVisibility() {
        // In QR mode the PIN text is GONE and its mask is VISIBLE. Otherwise the reverse applies,
        // and the toggle button switches between two drawable resources.
        if (this.isQrMode) {
            FragmentIdPinBinding binding1 = this.binding;
            Preconditions.checkNotNull(binding1);
            binding1.pinText.setVisibility(8);
            FragmentIdPinBinding binding2 = this.binding;
            Preconditions.checkNotNull(binding2);
            binding2.pinMask.setVisibility(0);
            FragmentIdPinBinding binding3 = this.binding;
            Preconditions.checkNotNull(binding3);
            Drawable drawable = ContextCompat.getDrawable(requireContext(), 2131230945);
            binding3.toggleButton.setImageDrawable(drawable);
            return;
        }
        FragmentIdPinBinding binding4 = this.binding;
        Preconditions.checkNotNull(binding4);
        binding4.pinText.setVisibility(0);
        FragmentIdPinBinding binding5 = this.binding;
        Preconditions.checkNotNull(binding5);
        binding5.pinMask.setVisibility(8);
        FragmentIdPinBinding binding6 = this.binding;
        Preconditions.checkNotNull(binding6);
        Drawable drawable = ContextCompat.getDrawable(requireContext(), 2131230944);
        binding6.toggleButton.setImageDrawable(drawable);
    }

    /**
     * Throws any Throwable without declaring it. The RuntimeException return type only lets
     * callers write "throw sneakyThrow(...)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Exercises the app's shared custom views one by one under Robolectric. Each test builds a view on
 * a context themed with AppTheme, feeds it state or attributes, and asserts on visibility, layout
 * parameters, typefaces or drawing. Drawing is captured by passing draw or onDraw an anonymous
 * Canvas subclass whose overridden calls record what the view paints instead of painting it. Sizes
 * in dp go through px, so the expectations use the same conversion helper as the app code.
 */
package views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnovel.app.official.R;
import com.melnovel.app.official.activity.fontTestActivity;
import com.melnovel.app.official.view.CustomFontButton;
import com.melnovel.app.official.view.CustomFontTextView;
import com.melnovel.app.official.view.IndicatorView;
import com.melnovel.app.official.view.MyPageAchievementView;
import com.melnovel.app.official.view.QRCodeCaptureFrameView;
import com.melnovel.app.official.view.SelectFavoriteStoresTabLayout;
import com.melnovel.app.official.view.TitleBarCustomView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.lottery.ui.FontType;
import app.lottery.ui.TypefaceSpan;
import app.messaging.ContentsModel;
import mileage.AchievementEvent;

/**
 * The title bar, page indicator, achievement bar, fonts, QR capture frame, store tab segments and
 * the layouts' numeric ids.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharedViewsTest {
    /**
     * The theme wrapper lets the views resolve theme attributes when they inflate their layouts.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    private static int px(int dp) {
        // The converted value is truncated to an int, so it can be compared with integer margins.
        return (int) api.ApiUrlBuilder.dpToPx(dp);
    }

    @Test
    public void networkErrorPanelInflatesByNumberWithItsFonts() {
        // The layout is inflated purely by its numeric resource id, and the button and text are
        // found by numeric ids, so the assertions fail if those ids stop matching the panel's
        // views.
        View panel = LayoutInflater.from(context).inflate(0x7f0c00b6, null, false);
        CustomFontButton retry = panel.findViewById(0x7f090200);
        CustomFontTextView message = panel.findViewById(0x7f090201);
        assertEquals("再読み込み", retry.getText().toString());
        // Typefaces are compared by identity, so each FontType must hand out one shared Typeface.
        assertSame(FontType.NotoSansBold.getTypeface(), retry.getTypeface());
        assertSame(FontType.NotoSansRegular.getTypeface(), message.getTypeface());
    }

    // a button shows only with a drawable; the title's margins follow the buttons shown.
    @Test
    public void titleBarShowsButtonsWithDrawablesAndForwardsClicks() {
        TitleBarCustomView bar = new TitleBarCustomView(context, null);
        // The binding's fields have loose types, hence the casts to the concrete widgets below.
        ContentsModel views = bar.binding;
        ViewGroup.MarginLayoutParams title = (ViewGroup.MarginLayoutParams) ((View) views.title).getLayoutParams();
        assertEquals(View.GONE, ((ImageButton) views.leftButton).getVisibility());
        assertEquals(View.GONE, ((ImageButton) views.rightButton).getVisibility());
        // With no buttons shown, the title keeps a 10 dp start margin.
        assertEquals(px(10), title.getMarginStart());

        bar.setRightButtonDrawable(context.getDrawable(R.drawable.ic_close));
        assertEquals(View.VISIBLE, ((ImageButton) views.rightButton).getVisibility());
        assertEquals(View.GONE, ((ImageButton) views.leftSecondaryButton).getVisibility());
        // Showing the right button gives the title a 40 dp end margin; adding the left secondary
        // button raises the start margin from 10 dp to 80 dp.
        assertEquals(px(40), title.getMarginEnd());
        bar.setLeftSecondaryButtonDrawable(context.getDrawable(R.drawable.ic_title_search));
        assertEquals(px(80), title.getMarginStart());

        List<View> clicked = new ArrayList<>();
        // The listener is a function that must return a value, so the lambda returns null.
        bar.setRightButtonOnClickListener(v -> {
            clicked.add((View) v);
            return null;
        });
        ((ImageButton) views.rightButton).performClick();
        ((ImageButton) views.leftButton).performClick(); // no listener: ignored
        assertEquals(1, clicked.size());
        assertSame(views.rightButton, clicked.get(0));
        bar.setTitle("メニュー");
        assertEquals("メニュー", ((TextView) views.title).getText().toString());
    }

    @Test
    public void titleBarReadsItsAttributes() {
        TitleBarCustomView bar = new TitleBarCustomView(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.tbLeftDrawable, "@drawable/ic_back")
                .addAttribute(R.attr.titleText, "ニュース").build());
        assertEquals(View.VISIBLE, ((ImageButton) bar.binding.leftButton).getVisibility());
        assertEquals("ニュース", ((TextView) bar.binding.title).getText().toString());
        // A left drawable set through attributes does not by itself set showBackButton.
        assertEquals(false, bar.showBackButton);
    }

    // count slots, on at selectIndex; the index must stay inside the count.
    @Test
    public void indicatorSizesToItsCountAndGuardsItsIndex() {
        IndicatorView indicator = new IndicatorView(context, null);
        // The slot width is the wider of the on and off images.
        int w = Math.max(indicator.onImage.getWidth(), indicator.offImage.getWidth());
        indicator.setCount(4);
        indicator.setSelectIndex(3);
        indicator.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Four slots and three gaps, each gap 0.8 of a slot rounded: with a 20 px image the width
        // is 4 × 20 + 3 × 16 = 128.
        assertEquals(4 * w + 3 * Math.round(w * 0.8f), indicator.getMeasuredWidth());

        List<Bitmap> drawn = new ArrayList<>();
        indicator.layout(0, 0, 500, 100);
        // The recording Canvas collects each bitmap in drawing order, one per slot.
        indicator.draw(new Canvas(Bitmap.createBitmap(500, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
                drawn.add(bitmap);
            }
        });
        assertEquals(4, drawn.size());
        assertSame(indicator.offImage, drawn.get(0));
        // Slot 0 is off, and slot 3, the selected index, is on.
        assertSame(indicator.onImage, drawn.get(3));
        // once laid out, a new index is drawn again and a new count is measured again
        shadowOf(indicator).clearWasInvalidated();
        indicator.setSelectIndex(1);
        assertTrue(shadowOf(indicator).wasInvalidated());
        // Lowering the count to 2 requests a new layout; index 4 is then out of range and throws.
        indicator.setCount(2);
        assertTrue(indicator.isLayoutRequested());
        try {
            indicator.setSelectIndex(4);
            fail();
        } catch (IndexOutOfBoundsException expected) {
        }
        try {
            // A count of 0 is rejected, and the count stays at 2.
            indicator.setCount(0);
            fail();
        } catch (Exception expected) {
        }
        assertEquals(2, indicator.getCount());
    }

    // one dot per condition, filled up to the trips made; clear once the last achievement is reached.
    @Test
    public void achievementBarFillsDotsAndShowsClear() throws Exception {
        MyPageAchievementView bar = new MyPageAchievementView(context, Robolectric.buildAttributeSet().build());
        // With four conditions and three trips, the dots up to the third trip are filled: child 2
        // uses the filled background and child 3 the plain one.
        bar.setEvent(new AchievementEvent(new JSONObject("{\"achievement_conditions\":4,\"number_of_shopping_trips\":3,"
                + "\"number_of_achievements\":1,\"max_achievement_count\":2}")));
        ViewGroup dots = bar.findViewById(R.id.pointLayout);
        ViewGroup numbers = bar.findViewById(R.id.numberLayout);
        assertEquals(4, dots.getChildCount());
        assertEquals(R.drawable.filter_view_radius, shadowOf(dots.getChildAt(2).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.back_view_radius, shadowOf(dots.getChildAt(3).getBackground()).getCreatedFromResId());
        // The number row's child at index 7 reads 4.
        assertEquals("4", ((TextView) numbers.getChildAt(7)).getText().toString());
        assertEquals(View.VISIBLE, bar.findViewById(R.id.startPoint).getVisibility());
        assertEquals(View.INVISIBLE, bar.findViewById(R.id.goalPoint).getVisibility());
        // For three trips out of four conditions, the current-point marker's horizontal bias is
        // expected to be 2/3.
        assertEquals(2f / 3, ((ConstraintLayout.LayoutParams) bar.findViewById(R.id.currentPoint).getLayoutParams()).horizontalBias, 0.001f);
        assertEquals(View.INVISIBLE, bar.findViewById(R.id.clearLayout).getVisibility());

        // With four trips, and achievements equal to the maximum, the goal point and the clear
        // layout both show while the dot count stays at 4.
        bar.setEvent(new AchievementEvent(new JSONObject("{\"achievement_conditions\":4,\"number_of_shopping_trips\":4,"
                + "\"number_of_achievements\":2,\"max_achievement_count\":2}")));
        assertEquals(4, dots.getChildCount());
        assertEquals(View.VISIBLE, bar.findViewById(R.id.goalPoint).getVisibility());
        assertEquals(View.VISIBLE, bar.findViewById(R.id.clearLayout).getVisibility());
    }

    // the font index picks the typeface; an unknown index falls back to NotoSans Regular.
    @Test
    public void customFontsFollowTheFontIndex() {
        // Index 9 matches no FontType, so the view falls back to NotoSans Regular.
        CustomFontTextView unknown = new CustomFontTextView(context, Robolectric.buildAttributeSet().addAttribute(R.attr.fontIndex, "9").build());
        assertSame(FontType.NotoSansRegular.getTypeface(), unknown.getTypeface());
        TextPaint paint = new TextPaint();
        // The span sets the paint's typeface, so spanned text is drawn in that font.
        new TypefaceSpan(FontType.MontserratBold).updateDrawState(paint);
        assertSame(FontType.MontserratBold.getTypeface(), paint.getTypeface());
    }

    // the font test screen shows one sample per bundled font.
    @Test
    public void fontTestScreenShowsEachFont() {
        fontTestActivity activity = Robolectric.buildActivity(fontTestActivity.class).setup().get();
        // Each id is looked up by a font's index, so the array's order must match the FontType
        // indices.
        int[] ids = {R.id.font_test_noto_regular, R.id.font_test_noto_bold, R.id.font_test_montserrat_regular, R.id.font_test_montserrat_bold};
        for (FontType font : FontType.values()) {
            TextView sample = activity.findViewById(ids[font.index]);
            assertSame(font.getTypeface(), sample.getTypeface());
        }
    }

    // dim fill, a cleared rounded square of 80% of the width, and the border inside it.
    @Test
    public void qrFrameClearsACenteredWindowAndBordersIt() {
        QRCodeCaptureFrameView frame = new QRCodeCaptureFrameView(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.qrBorderColor, "#ff00ff00").addAttribute(R.attr.qrBorderWidth, "4px").build());
        // For a 500 × 900 frame, the window is 80% of 500, so 400 wide. Centred, it starts at left
        // 50 and top (900 - 400) / 2 = 250.
        frame.layout(0, 0, 500, 900);
        List<RectF> rects = new ArrayList<>();
        List<Paint> paints = new ArrayList<>();
        frame.draw(new Canvas(Bitmap.createBitmap(500, 900, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRoundRect(float l, float t, float r, float b, float rx, float ry, Paint paint) {
                rects.add(new RectF(l, t, r, b));
                paints.add(paint);
            }
        });
        assertEquals(new RectF(50, 250, 450, 650), rects.get(0));
        // The border is inset by half its 4 px width, giving 52 to 448 across and 252 to 648 down,
        // so the stroke falls inside the cleared window.
        assertEquals(new RectF(52, 252, 448, 648), rects.get(1));
        assertEquals(0xff00ff00, paints.get(1).getColor());
        // The dim colour is held in backgroundColor and read as an int.
        assertEquals(context.getColor(R.color.qr_frame_dim), (int) frame.backgroundColor);
    }

    // one segment and one divider per tab, the selected one in its own colour.
    @Test
    public void storeTabStripDrawsOneSegmentPerTab() {
        SelectFavoriteStoresTabLayout tabs = new SelectFavoriteStoresTabLayout(context, null);
        for (String name : new String[]{"OPA", "VIVRE", "FORUS"}) {
            tabs.addTab(tabs.newTab().setText(name));
        }
        tabs.selectTab(tabs.getTabAt(1));
        // Three tabs share 300 px; the last segment must end at the right edge.
        tabs.layout(0, 0, 300, 48);
        List<Rect> segments = new ArrayList<>();
        List<Integer> colours = new ArrayList<>();
        int[] dividers = {0};
        // onDraw is called directly with a recording Canvas that counts rectangles and lines
        // rather than reading pixels.
        tabs.onDraw(new Canvas(Bitmap.createBitmap(300, 48, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRect(Rect r, Paint paint) {
                segments.add(new Rect(r));
                colours.add(paint.getColor());
            }

            @Override
            public void drawLine(float x0, float y0, float x1, float y1, Paint paint) {
                dividers[0]++;
            }
        });
        assertEquals(3, segments.size());
        assertEquals(3, dividers[0]);
        assertEquals(300, segments.get(2).right);
        // Only the selected tab, at index 1, gets the selected colour; the others use the
        // unselected one.
        assertEquals(context.getColor(R.color.segment_selected), (int) colours.get(1));
        assertEquals(context.getColor(R.color.segment_unselected), (int) colours.get(0));
    }
}

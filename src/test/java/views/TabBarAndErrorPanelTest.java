/*
 * Checks the bottom tab bar and the network error panel as standalone views built on a context
 * themed with AppTheme. The tab bar test selects a tab by its ButtonClickListener constant. It
 * then reads back each TabItemView's checked state, label colour, icon and badge by the view's
 * position in itemViewList. The panel test clicks the retry button before and after a listener is
 * set, and reads the button's text with and without the errorButtonText attribute.
 */
package views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnovel.app.official.R;
import com.melnovel.app.official.view.ContentTabBarView;
import com.melnovel.app.official.view.NetworkErrorView;
import com.melnovel.app.official.view.TabItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import tabs.ButtonClickListener;

/** The tab bar's selection and badges, and the network-error panel's retry. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TabBarAndErrorPanelTest {
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void tabBarChecksOneTabAndShowsBadges() {
        ContentTabBarView bar = new ContentTabBarView(context, null);
        // A new bar starts with the timeline tab selected.
        assertEquals(ButtonClickListener.TIMELINE, bar.getSelectedType());
        bar.setSelectedType(ButtonClickListener.CAMPAIGN);
        assertEquals(ButtonClickListener.CAMPAIGN, bar.getSelectedType());
        // Tabs are taken by position in itemViewList: index 3 is the campaign tab, 0 the timeline
        // tab and 4 the my-page tab.
        TabItemView campaign = (TabItemView) bar.itemViewList.get(3);
        TabItemView timeline = (TabItemView) bar.itemViewList.get(0);
        assertTrue(campaign.getChecked());
        assertFalse(timeline.getChecked());
        assertEquals(context.getColor(R.color.tab_label_checked), ((TextView) campaign.binding.label).getCurrentTextColor());
        assertEquals(context.getColor(R.color.tab_label_unchecked), ((TextView) timeline.binding.label).getCurrentTextColor());
        // The checked tab shows its checkedDrawable; identity is compared, so the same drawable
        // object must be set on the icon.
        assertSame(campaign.checkedDrawable, ((ImageView) campaign.binding.icon).getDrawable());

        // setBadge2 switches the my-page badge between VISIBLE and INVISIBLE, so the badge keeps
        // its space when it is off.
        bar.setBadge2(ButtonClickListener.MY_PAGE, true);
        TabItemView myPage = (TabItemView) bar.itemViewList.get(4);
        assertEquals(View.VISIBLE, ((ImageView) myPage.binding.badge).getVisibility());
        bar.setBadge2(ButtonClickListener.MY_PAGE, false);
        assertEquals(View.INVISIBLE, ((ImageView) myPage.binding.badge).getVisibility());
    }

    @Test
    public void retryIsHandedToTheListenerAndTheAttributeSetsTheText() {
        NetworkErrorView panel = new NetworkErrorView(context, Robolectric.buildAttributeSet().build());
        Button retry = panel.findViewById(R.id.network_error_retry_button);
        assertEquals("再読み込み", retry.getText().toString()); // unset attribute: the layout's text stays
        retry.performClick(); // no listener yet: ignored
        List<NetworkErrorView> retried = new ArrayList<>();
        panel.setListener(retried::add);
        retry.performClick();
        // The listener receives the panel itself, once per click after it is set.
        assertEquals(List.of(panel), retried);

        NetworkErrorView labelled = new NetworkErrorView(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.errorButtonText, "もう一度").build());
        // The attribute's text replaces the layout's default text.
        assertEquals("もう一度", ((Button) labelled.findViewById(R.id.network_error_retry_button)).getText().toString());
    }
}

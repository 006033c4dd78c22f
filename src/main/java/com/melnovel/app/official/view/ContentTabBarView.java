/*
 * Inflates a five-tab bar layout, gathers its tab item views into a fixed-order list and tracks
 * which of them is checked. A tab's position in that list is what ties it to ButtonClickListener:
 * ordinal i of that enum addresses list index i in getSelectedType, setSelectedType and setBadge2.
 * The constructor registers this bar as every tab's listener and checks the tab at index 0, so a
 * new bar already has a selection. The listener field is only stored and returned in this class.
 */
package com.melnovel.app.official.view;

import tabs.ButtonClickListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import ui.ContentTabListener;
import ui.TabItemListener;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import checks.Preconditions;

import kotlin.collections.IntIterator;

import views.ViewUtils;

public final class ContentTabBarView extends ConstraintLayout implements TabItemListener {
    public ContentTabListener listener;
    /**
     * Holds the five tabs in index order; it is assigned once in the constructor from a fixed-size
     * array view, so its size is always five.
     */
    public final List itemViewList;

    public ContentTabBarView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Preconditions.checkNotNullParameter("context", context);
        View view = LayoutInflater.from(getContext()).inflate(2131493033, this, false);
        addView(view);
        // missingId is moved to each ID just before that ID is looked up, so when a lookup returns
        // null the exception below names exactly the view that was absent.
        int missingId = 2131296946;
        TabItemView thirdTab = (TabItemView) ViewUtils.findChildViewById(view, 2131296946);
        if (thirdTab != null) {
            missingId = 2131296948;
            TabItemView fourthTab = (TabItemView) ViewUtils.findChildViewById(view, 2131296948);
            if (fourthTab != null) {
                missingId = 2131296950;
                TabItemView fifthTab = (TabItemView) ViewUtils.findChildViewById(view, 2131296950);
                if (fifthTab != null) {
                    missingId = 2131296951;
                    TabItemView secondTab = (TabItemView) ViewUtils.findChildViewById(view, 2131296951);
                    if (secondTab != null) {
                        missingId = 2131296953;
                        TabItemView firstTab = (TabItemView) ViewUtils.findChildViewById(view, 2131296953);
                        if (firstTab != null) {
                            LinearLayout root = (LinearLayout) view;
                            // The order in this array, not the order of the lookups above, fixes
                            // each tab's index and therefore which enum ordinal addresses it.
                            this.itemViewList = ArraysKt.asList(new TabItemView[]{firstTab, secondTab, thirdTab, fourthTab, fifthTab});
                            Iterator it = itemViewList.iterator();
                            // Each tab reports back to this bar through the TabItemListener
                            // interface.
                            while (it.hasNext()) {
                                ((TabItemView) it.next()).setListener(this);
                            }
                            // The list was just assigned with five entries, so the null and empty
                            // checks pass and index 0 is checked, giving a freshly built bar a
                            // selected tab.
                            List list = itemViewList;
                            if (list == null) {
                                Preconditions.throwUninitializedPropertyAccessException("itemViewList");
                                throw null;
                            }
                            if (list.isEmpty()) {
                                throw new NoSuchElementException("List is empty.");
                            }
                            ((TabItemView) list.get(0)).setChecked(true);
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; getResourceName turns the numeric ID
        // into its resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final ContentTabListener getListener() {
        return this.listener;
    }

    /**
     * Returns the enum constant whose ordinal equals the index of the first checked tab; with the
     * third tab checked, i stops at 2 and values()[2] is returned.
     */
    public final ButtonClickListener getSelectedType() {
        int i = 0;
        List list = this.itemViewList;
        if (list == null) {
            Preconditions.throwUninitializedPropertyAccessException("itemViewList");
            throw null;
        }
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            }
            if (((TabItemView) it.next()).getChecked()) {
                break;
            }
            i++;
        }
        return ButtonClickListener.values()[i];
    }

    /**
     * Shows or hides the badge on the tab at the type's ordinal; that ordinal must be below five,
     * the list size, or get throws.
     */
    public final void setBadge2(ButtonClickListener tabType, boolean z) {
        List list = this.itemViewList;
        if (list == null) {
            Preconditions.throwUninitializedPropertyAccessException("itemViewList");
            throw null;
        }
        ((TabItemView) list.get(tabType.ordinal())).setBadge(z);
    }

    public final void setListener(ContentTabListener contentTabListener) {
        this.listener = contentTabListener;
    }

    /**
     * Checks the tab whose index equals the type's ordinal and unchecks every other one; for
     * ordinal 1, index 1 becomes checked and indices 0, 2, 3 and 4 unchecked.
     */
    public final void setSelectedType(ButtonClickListener tabType) {
        Preconditions.checkNotNullParameter("type", tabType);
        List list = this.itemViewList;
        if (list == null) {
            Preconditions.throwUninitializedPropertyAccessException("itemViewList");
            throw null;
        }
        Iterator<Integer> it = CollectionsKt.getIndices(list).iterator();
        while (it.hasNext()) {
            int next = ((IntIterator) it).nextInt();
            List list2 = this.itemViewList;
            if (list2 == null) {
                Preconditions.throwUninitializedPropertyAccessException("itemViewList");
                throw null;
            }
            ((TabItemView) list2.get(next)).setChecked(next == tabType.ordinal());
        }
    }
}

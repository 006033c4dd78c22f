/*
 * Shows one page of stores as a vertical list. onCreateView reads a "position" and a "storesList"
 * parcelable array from the fragment arguments. It turns the array into the stores list and binds
 * that list to a ListAdapter2 on a RecyclerView with dividers. Missing arguments or an unreadable
 * array make it return null, so no view is created. onAttach records the parent as tabsFragment
 * when the parent is a StoreTabsFragment.
 */
package app.screens;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import checks.Preconditions;
import kotlin.collections.CollectionsKt;
import app.home.ListAdapter2;
import app.parcel.StoreEntry;
import com.melnovel.app.official.R;

public final class StoreListFragment extends AnimatedBaseFragment {

    /**
     * -1 means no position was supplied; it stays -1 when the "position" key is absent.
     */
    public int position = -1;
    public StoreTabsFragment tabsFragment;
    public List stores;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Preconditions.checkNotNullParameter("inflater", inflater);

        Bundle args = getArguments();
        if (args == null) {
            return null;
        } else {
            position = args.getInt("position", -1);
        }

        // Despite its name, this holds the fragment arguments again, not the saved instance state.
        Bundle savedInstanceState = getArguments();
        if (savedInstanceState == null) {
            return null;
        }
        StoreEntry[] storesArray = null;
        // On API 33 and above the typed lookup is tried first. The untyped fallback runs only on
        // exactly API 33, so a failure on 34 or later leaves storesArray null and the method
        // returns null.
        if (Build.VERSION.SDK_INT >= 33) {
            try {
                storesArray = savedInstanceState.getParcelableArray("storesList", StoreEntry.class);
            } catch (Exception e) {
                // 取得に失敗した場合、SDK 33 では従来の方法で取得し直す
                try {
                    if (Build.VERSION.SDK_INT == 33) {
                        List<StoreEntry> arrayList = new ArrayList();
                        Parcelable[] parcelables = savedInstanceState.getParcelableArray("storesList");
                        // Any element that is not a StoreEntry, a null element included, rejects
                        // the whole array rather than keeping a partial list. For example, [entry,
                        // otherParcelable] gives null. An absent key gives an empty array and so
                        // an empty list.
                        boolean allValid = true;
                        if (parcelables != null) {
                            for (Parcelable parcelableElement : parcelables) {
                                StoreEntry storeEntry = (StoreEntry) (parcelableElement instanceof StoreEntry ? parcelableElement : null);
                                if (storeEntry == null) {
                                    allValid = false;
                                    break; // 全て成功しない場合は期待値と異なるので即座に終了(null返し)
                                }
                                arrayList.add(storeEntry);
                            }
                        }
                        storesArray = allValid ? arrayList.toArray(new StoreEntry[0]) : null;
                    }
                } catch (Exception e1) {
                }
            }
        } else {
            // Below API 33 only the untyped lookup exists, and it gets the same element check as
            // the fallback.
            List<StoreEntry> arrayList = new ArrayList();
            Parcelable[] parcelables = savedInstanceState.getParcelableArray("storesList");
            boolean allValid = true;
            if (parcelables != null) {
                for (Parcelable parcelableElement : parcelables) {
                    StoreEntry storeEntry = (StoreEntry) (parcelableElement instanceof StoreEntry ? parcelableElement : null);
                    if (storeEntry == null) {
                        allValid = false;
                        break; // 全て成功しない場合は期待値と異なるので即座に終了(null返し)
                    }
                    arrayList.add(storeEntry);
                }
            }
            storesArray = allValid ? arrayList.toArray(new StoreEntry[0]) : null;
        }

        // A rejected or unreadable store array yields no view at all.
        if (storesArray == null) {
            return null;
        }

        // dataArrayの構築
        int length = storesArray.length;
        // Zero entries use the shared empty list, one entry uses listOf, and two or more are copied
        // into a new ArrayList.
        stores = length != 0 ? (length != 1 ? new ArrayList<>(Arrays.asList(storesArray)) : CollectionsKt.listOf(storesArray[0])) : CollectionsKt.emptyList();

        // The view is inflated with attachToRoot false, so the fragment manager attaches the
        // returned view. The layout root must be a RecyclerView, or the cast below throws
        // ClassCastException.
        View rootView = getLayoutInflater().inflate(R.layout.fr_recycler_view, container, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            RecyclerView recyclerView = (RecyclerView) rootView;

            List storesArrayList = stores;
            if (storesArrayList == null) {
                Preconditions.throwUninitializedPropertyAccessException("dataArray");
                throw null;
            } else {
                // リストアダプタを設定
                ListAdapter2 listAdapter = new ListAdapter2(storesArrayList);
                // The adapter's state is an ActionRunnable of kind 5 holding this fragment.
                listAdapter.state = new ActionRunnable(5, this);
                recyclerView.setAdapter(listAdapter);
                // Fixed size tells RecyclerView that adapter changes do not change the list view's
                // own size, so it can skip relayout of its parent.
                recyclerView.setHasFixedSize(true);
                // Orientation 1 is VERTICAL for both the layout manager and the divider, and
                // reverseLayout is false, so entries run top to bottom with a divider between
                // rows.
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
                recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
            }
            return recyclerView;
        }
    }

    @Override
    public final void onAttach(Context context) {
        Preconditions.checkNotNullParameter("context", context);
        super.onAttach(context);

        // onAttach runs before onCreateView, so tabsFragment is set before the list is built. It
        // is null when the parent is any other fragment or when there is no parent.
        Fragment parentFragment = getParentFragment();
        tabsFragment = (parentFragment instanceof StoreTabsFragment ? (StoreTabsFragment) parentFragment : null);
    }
}

/*
 * Presents a store section and any number of shop sections as one flat `RecyclerView` list.
 * `buildRows` turns the model's `storeLabels` and `shops` lists into `ShopRow` pairs of section
 * and index. `typeOf` maps each pair to an `ItemViewType` by comparing the index with the current
 * list sizes. `getItemViewType` returns that type's ordinal, and `onCreateViewHolder` and
 * `onBindViewHolder` switch on the same ordinal to inflate and fill the matching holder. The row
 * list is built once in the constructor, so it stays consistent with `typeOf` only while the
 * model's list sizes are unchanged.
 */
package app.home;

import Z.p0_2;

import auth.AuthResponseHandler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import views.ViewUtils;

import app.dialog.ShopItemBinding;
import app.screens.ShopListFragment;
import app.screens.ViewClickListener;
import app.ui.binding.MessageBinding;

import com.melnovel.app.official.view.CustomFontButton;
import com.melnovel.app.official.view.CustomFontTextView;

import app.parcel.CheckoutState;
import app.parcel.Label;
import app.parcel.NamedCount;

import checks.Preconditions;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.Iterator;

public final class ShopAdapter extends RecyclerView.Adapter {
    /**
     * Shared by `buildRows`, `typeOf` and binding. Row types are worked out from its current list
     * sizes, not stored in the rows.
     */
    public final AuthResponseHandler model;
    /**
     * Flat row list that every position is looked up in. It is built only in the constructor.
     */
    public ArrayList rows;
    /**
     * Not assigned in this class. While it is null, the remove button's listener does nothing.
     */
    public ShopListFragment store;

    public ShopAdapter(AuthResponseHandler model) {
        Preconditions.checkNotNullParameter("model", model);
        this.model = model;
        this.rows = buildRows(model);
    }

    // Flattens the store section and every shop section into header, item and footer rows.
    public static ArrayList buildRows(AuthResponseHandler model) {
        // For example, 2 store labels and one shop with 1 item give (0,0), (0,1), (0,2), (0,3),
        // (1,0), (1,1), (1,2): seven rows in total.
        ArrayList res = new ArrayList();
        int storeCount = ((ArrayList) model.storeLabels).size();
        // Section 0 is always the store. Its header takes index 0, so store labels start at index
        // 1.
        res.add(new ShopRow(0, 0));
        IntRange intRange = RangesKt.until(0, storeCount);
        // The list is presized to the range length. `collectionSizeOrDefault` uses 10 only when
        // the size cannot be read.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(intRange, 10));
        Iterator it = intRange.iterator();
        while (it.hasNext()) {
            int nextInt = ((IntIterator) it).nextInt();
            arrayList.add(new ShopRow(0, nextInt + 1));
        }
        res.addAll(arrayList);
        // The store footer sits one past the last label, at `storeCount + 1`. With no labels at
        // all, the store still gets a header and a footer.
        res.add(new ShopRow(0, storeCount + 1));
        IntRange intRange2 = RangesKt.until(0, ((ArrayList) model.shops).size());
        Iterator it2 = intRange2.iterator();
        while (it2.hasNext()) {
            int shopOfs = ((IntIterator) it2).nextInt();
            // Shops are numbered from 1 so they never collide with store section 0.
            int shopIx = shopOfs + 1;
            CheckoutState cartItem = (CheckoutState) ((ArrayList) model.shops).get(shopOfs);
            int itemCount = cartItem.items.size();
            res.add(new ShopRow(shopIx, 0));
            IntRange intRange3 = RangesKt.until(0, itemCount);
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(intRange3, 10));
            Iterator it3 = intRange3.iterator();
            while (it3.hasNext()) {
                int nextInt2 = ((IntIterator) it3).nextInt();
                arrayList2.add(new ShopRow(shopIx, nextInt2 + 1));
            }
            res.addAll(arrayList2);
            // Every shop, even one with no items, contributes a header and a footer, so n items
            // give n + 2 rows.
            res.add(new ShopRow(shopIx, itemCount + 1));
        }
        return res;
    }

    /**
     * Index 0 is always a header. An index equal to the list size plus one is the footer, and
     * anything else is an item. For example, row (1,2) with a first shop holding 1 item gives 2 ==
     * 1 + 1, so SHOP_FOOTER.
     */
    public final ItemViewType typeOf(ShopRow row) {
        int sho0eIx = row.section;
        int cartItemIx = row.index;
        AuthResponseHandler authResponseHandler = this.model;
        if (sho0eIx == 0) {
            if (cartItemIx == 0) {
                return ItemViewType.STORE_HEADER;
            }
            // This compares against the label count at call time, not at the time the rows were
            // built.
            if (cartItemIx == ((ArrayList) authResponseHandler.storeLabels).size() + 1) {
                return ItemViewType.STORE_FOOTER;
            }
            return ItemViewType.STORE_ITEM;
        } else if (cartItemIx == 0) {
            return ItemViewType.SHOP_HEADER;
        } else {
            // Subtracting 1 from the section undoes the offset added in `buildRows`, which gives
            // the index in `shops`.
            CheckoutState cartItem = (CheckoutState) ((ArrayList) authResponseHandler.shops).get(sho0eIx - 1);
            if (cartItemIx == cartItem.items.size() + 1) {
                return ItemViewType.SHOP_FOOTER;
            }
            return ItemViewType.SHOP_ITEM;
        }
    }

    @Override
    public final int getItemCount() {
        return this.rows.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The ordinal becomes the view type, so `onCreateViewHolder` receives a value from 0 to 5.
        return typeOf((ShopRow) this.rows.get(position)).ordinal();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShopRow row = (ShopRow) this.rows.get(position);
        int ix = typeOf(row).ordinal();
        switch (ix) {
            case 0:
            // The store header (0) and the shop footer (5) have no data to bind.
            case 5:
                return;
            default:
                AuthResponseHandler authResponseHandler = this.model;
                int cartItemIx = row.index;
                switch (ix) {
                    case 1:
                        StoreItemHolder storeItemHolder = (StoreItemHolder) holder;
                        CustomFontTextView customFontTextView = storeItemHolder.label;
                        // Item rows start at index 1, so index 1 reads label 0.
                        Label label = (Label) ((ArrayList) authResponseHandler.storeLabels).get(cartItemIx - 1);
                        customFontTextView.setText(label.text);
                        return;
                    case 2:
                        StoreFooterHolder footerHolder = (StoreFooterHolder) holder;
                        // The footer button gets a listener built with code 6 and this adapter.
                        ViewClickListener clickListener = new ViewClickListener(6, this);
                        footerHolder.button.setOnClickListener(clickListener);
                        return;
                    case 3:
                        int sho0eIx = row.section;
                        ShopHeaderHolder shopHeaderHolder = (ShopHeaderHolder) holder;
                        CustomFontTextView customFontTextView2 = shopHeaderHolder.label;
                        CheckoutState cartItem = (CheckoutState) ((ArrayList) authResponseHandler.shops).get(sho0eIx - 1);
                        customFontTextView2.setText(cartItem.store.text);
                        return;
                    case 4:
                        int sho0eIx2 = row.section;
                        ShopItemHolder shopItemHolder = (ShopItemHolder) holder;
                        CheckoutState cartItem2 = (CheckoutState) ((ArrayList) authResponseHandler.shops).get(sho0eIx2 - 1);
                        NamedCount cartItem3 = (NamedCount) cartItem2.items.get(cartItemIx - 1);
                        shopItemHolder.nameText.setText(cartItem3.name);
                        // Holders are recycled, so the action area is reset to its unshifted
                        // position without animation before it is reused for another item.
                        shopItemHolder.slideActions(false, false);
                        ConstraintLayout constraintLayout = shopItemHolder.decrementArea;
                        // Both areas share one listener class and are told apart by codes 0 and 1,
                        // with the holder passed in.
                        ClickListener clickListener2 = new ClickListener(shopItemHolder, 0);
                        constraintLayout.setOnClickListener(clickListener2);
                        ConstraintLayout constraintLayout2 = shopItemHolder.incrementArea;
                        ClickListener clickListener3 = new ClickListener(shopItemHolder, 1);
                        constraintLayout2.setOnClickListener(clickListener3);
                        CustomFontTextView customFontTextView3 = shopItemHolder.removeButton;
                        NamedCount removedItem = (NamedCount) ((CheckoutState) ((ArrayList) authResponseHandler.shops).get(sho0eIx2 - 1)).items.get(cartItemIx - 1);
                        // The remove listener uses action 0. Its position argument is the item's
                        // `count` field, which becomes the `ItemRequest` value on click.
                        ItemActionListener2 clickListener4 = new ItemActionListener2(this, removedItem.count, 0);
                        customFontTextView3.setOnClickListener(clickListener4);
                        return;
                    default:
                        // Not reachable in practice: the outer switch handles 0 and 5, and this
                        // inner switch handles 1 to 4.
                        throw new NoWhenBranchMatchedException();
                }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        Preconditions.checkNotNullParameter("parent", parent);
        // A view type outside 0–5 throws `ArrayIndexOutOfBoundsException` here.
        int what = ItemViewType.values()[viewType].ordinal();
        switch (what) {
            case 0:
                Context context = parent.getContext();
                LayoutInflater inflater = LayoutInflater.from(context);
                // `attachToRoot` is false because `RecyclerView` attaches the holder's view
                // itself.
                View inflate = inflater.inflate(2131492963, parent, false);
                Preconditions.checkNotNull(inflate);
                viewHolder = new StoreHeaderHolder(inflate);
                break;
            case 1:
                Context context2 = parent.getContext();
                LayoutInflater inflater2 = LayoutInflater.from(context2);
                View inflate2 = inflater2.inflate(2131492961, parent, false);
                CustomFontTextView label = (CustomFontTextView) ViewUtils.findChildViewById(inflate2, 2131296489);
                // Each required child is looked up by id. A missing one throws
                // `NullPointerException` with that id's resource name in the message.
                if (label == null) {
                    String missingId = "Missing required view with ID: ".concat(inflate2.getResources().getResourceName(2131296489));
                    throw new NullPointerException(missingId);
                }
                // The inflated root must be a `RelativeLayout` for this cast to succeed.
                RelativeLayout relativeLayout = (RelativeLayout) inflate2;
                MessageBinding messageBinding = new MessageBinding(relativeLayout, label);
                viewHolder = new StoreItemHolder(messageBinding);
                break;
            case 2:
                Context context3 = parent.getContext();
                LayoutInflater inflater3 = LayoutInflater.from(context3);
                View inflate3 = inflater3.inflate(2131492962, parent, false);
                CustomFontButton button = (CustomFontButton) ViewUtils.findChildViewById(inflate3, 2131296481);
                if (button == null) {
                    String missingId2 = "Missing required view with ID: ".concat(inflate3.getResources().getResourceName(2131296481));
                    throw new NullPointerException(missingId2);
                }
                RelativeLayout relativeLayout2 = (RelativeLayout) inflate3;
                p0_2 footerBinding = new p0_2(relativeLayout2, 26, button);
                viewHolder = new StoreFooterHolder(footerBinding);
                break;
            case 3:
                Context context4 = parent.getContext();
                LayoutInflater inflater4 = LayoutInflater.from(context4);
                View inflate4 = inflater4.inflate(2131492960, parent, false);
                CustomFontTextView label2 = (CustomFontTextView) ViewUtils.findChildViewById(inflate4, 2131296488);
                if (label2 == null) {
                    String missingId3 = "Missing required view with ID: ".concat(inflate4.getResources().getResourceName(2131296488));
                    throw new NullPointerException(missingId3);
                }
                RelativeLayout relativeLayout3 = (RelativeLayout) inflate4;
                MessageBinding messageBinding2 = new MessageBinding(relativeLayout3, label2);
                viewHolder = new ShopHeaderHolder(messageBinding2);
                break;
            case 4:
                Context context5 = parent.getContext();
                LayoutInflater inflater5 = LayoutInflater.from(context5);
                View inflate5 = inflater5.inflate(2131492958, parent, false);
                // Holds the id of the lookup about to run. If a lookup fails, the error after the
                // nested checks names the first view that was missing.
                int missingViewId = 2131296482;
                ImageView imageView = (ImageView) ViewUtils.findChildViewById(inflate5, 2131296482);
                if (imageView != null) {
                    missingViewId = 2131296484;
                    CustomFontTextView nameText = (CustomFontTextView) ViewUtils.findChildViewById(inflate5, 2131296484);
                    if (nameText != null) {
                        missingViewId = 2131296485;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewUtils.findChildViewById(inflate5, 2131296485);
                        if (constraintLayout != null) {
                            missingViewId = 2131296486;
                            CustomFontTextView customFontTextView = (CustomFontTextView) ViewUtils.findChildViewById(inflate5, 2131296486);
                            if (customFontTextView != null) {
                                missingViewId = 2131296487;
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewUtils.findChildViewById(inflate5, 2131296487);
                                if (constraintLayout2 != null) {
                                    ConstraintLayout constraintLayout3 = (ConstraintLayout) inflate5;
                                    ShopItemBinding itemBinding = new ShopItemBinding(constraintLayout3, nameText, constraintLayout, customFontTextView, constraintLayout2, 3);
                                    viewHolder = new ShopItemHolder(itemBinding);
                                    // This `break` leaves the switch only when all five child
                                    // views were found.
                                    break;
                                }
                            }
                        }
                    }
                }
                // Reached when any lookup in the chain returned null.
                String missingId4 = "Missing required view with ID: ".concat(inflate5.getResources().getResourceName(missingViewId));
                throw new NullPointerException(missingId4);
            case 5:
                Context context6 = parent.getContext();
                LayoutInflater inflater6 = LayoutInflater.from(context6);
                View inflate6 = inflater6.inflate(2131492959, parent, false);
                Preconditions.checkNotNull(inflate6);
                viewHolder = new ShopFooterHolder(inflate6);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return viewHolder;
    }
}

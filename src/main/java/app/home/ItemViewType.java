/*
 * Lists the six row kinds shown by `ShopAdapter`. Their ordinals 0–5 are the view-type numbers
 * that the adapter switches on, so reordering these constants changes which holder each row gets.
 */
package app.home;

public enum ItemViewType {
    STORE_HEADER,
    STORE_ITEM,
    STORE_FOOTER,
    SHOP_HEADER,
    SHOP_ITEM,
    SHOP_FOOTER
}

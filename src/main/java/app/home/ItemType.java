/*
 * View types for the results list; their ordinals equal the numbers returned by getItemViewType.
 */
package app.home;

public enum ItemType {
    LIST_TYPE_ITEM,
    TILE_TYPE_ITEM,
    LOADING_FOOTER
}

package api;

/**
 * "Remove this shop from the favourites": the shop's id, sent as the body of a RequestBody.
 */
public final class ItemRequest {
    public final int shopId;

    public ItemRequest(int shopId) {
        this.shopId = shopId;
    }
}

package app.home;

/**
 * Address of one row of the favourite-shops list: section 0 is the stores, k+1 the shop group k;
 * index 0 is the section's header, 1..n its items and n+1 its footer.
 */
public final class ShopRow {
    public final int section;
    public final int index;

    public ShopRow(int section, int index) {
        this.section = section;
        this.index = index;
    }
}

package paging;

/**
 * The My Page model: the mileage status of the last successful load (mileStatus), whether one has
 * loaded (loaded), and the queues its requests go through (pageQueue for the mileage,
 * secondaryQueue for the unread-coupon count).
 */
public final class PageState {
    public Object pageQueue;
    public Object secondaryQueue;
    public Object mileStatus;
    public boolean loaded;
}

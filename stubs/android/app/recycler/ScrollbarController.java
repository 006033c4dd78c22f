package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for recyclerview's package-private FastScroller, read by the library leftover
 * ShopScrollListener default branch.
 */
public class ScrollbarController {
    public RecyclerView recyclerView;
    public int recyclerViewHeight;
    public int recyclerViewWidth;
    public int scrollbarMinimumRange;
    public boolean needVerticalScrollbar;
    public boolean needHorizontalScrollbar;
    public int verticalThumbCenterY;
    public int verticalThumbHeight;
    public int horizontalThumbCenterX;
    public int horizontalThumbWidth;
    public int state;

    public void setState(int state) {
        this.state = state;
    }
}

package bindings;

/**
 * View holder of several layouts, by kind: 11 the tab item (badge, icon, label); 4 the main tab
 * screen (root, tabBar, pager); 10 the list footer (root, retryButton, progressBar); the six-view
 * form My Page's content list.
 */
public final class HistoryBinding {
    public Object badge;
    public Object icon;
    public Object label;
    public Object root;
    public Object tabBar;
    public Object pager;
    public Object retryButton;
    public Object progressBar;
    public Object recyclerView;
    public Object errorView;
    public Object refreshLayout;
    public Object titleBar;

    public HistoryBinding(Object first, Object second, Object third, int kind) {
        if (kind == 11) {
            this.badge = first;
            this.icon = second;
            this.label = third;
        } else if (kind == 4) {
            this.root = first;
            this.tabBar = second;
            this.pager = third;
        } else if (kind == 10) {
            this.root = first;
            this.retryButton = second;
            this.progressBar = third;
        }
    }

    public HistoryBinding(Object root, Object recyclerView, Object errorView, Object progressBar, Object refreshLayout, Object titleBar) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.errorView = errorView;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }
}

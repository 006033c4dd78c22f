package app.screens;

/**
 * Pairs a title-bar fragment with its container; neither field is checked for null.
 */
public final class FragmentEntry {
    public final TitleBarBaseFragment owner;
    public final ContainerFragment container;

    public FragmentEntry(TitleBarBaseFragment owner, ContainerFragment container) {
        this.owner = owner;
        this.container = container;
    }
}

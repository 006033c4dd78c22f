package timeline;

/**
 * Which contents a timeline page lists: the favourite shops' contents or one mall's.
 */
public enum ListCategory {
    FAVORITE,
    MALL
}

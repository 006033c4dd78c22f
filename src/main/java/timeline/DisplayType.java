package timeline;

/**
 * How a timeline page shows its items: 0 rows with text, 1 a two-column grid of tiles.
 * Passed between fragments by name().
 */
public enum DisplayType {
    LIST,
    TILE
}

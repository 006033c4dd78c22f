/*
 * Defines a fixed table of thirty size classes, each pairing a level with width, height, two inset
 * values and a block layout. A static initializer builds every entry once when the class loads and
 * stores them in TABLE in level order. Each constructor call reads the layout straight away to
 * compute byteCount, so a layout must be complete before it is passed in. toString reports only
 * the level.
 */
package app.table;

import app.block.BlockSpec;
import app.dialog.DialogHolder;

public final class SizeClass {
    /**
     * Index i holds the entry with level i + 1, from level 1 at index 0 to level 30 at index 29.
     */
    public static final SizeClass[] TABLE;

    /**
     * In every table entry insetX and insetY are below width and height, for example level 10 is
     * 32 by 32 with insets of 14.
     */
    public final int level, width, height, insetX, insetY;
    /** Block layout: {@code flags} is added to each block's length, {@code data} holds the {@link BlockSpec} groups. */
    public final DialogHolder layout;
    /**
     * Total bytes over all block groups, fixed at construction from the layout; later changes to
     * the layout's fields do not update it.
     */
    public final int byteCount;

    static {
        // Levels 1 to 24 are square, with width equal to height; levels 25 to 30 below use
        // differing width and height.
        SizeClass e1 = new SizeClass(1, 10, 10, 8, 8,
                new DialogHolder(5,
                        new BlockSpec(1, 3, 3)));
        SizeClass e2 = new SizeClass(2, 12, 12, 10, 10,
                new DialogHolder(7,
                        new BlockSpec(1, 5, 3)));
        SizeClass e3 = new SizeClass(3, 14, 14, 12, 12,
                new DialogHolder(10,
                        new BlockSpec(1, 8, 3)));
        SizeClass e4 = new SizeClass(4, 16, 16, 14, 14,
                new DialogHolder(12,
                        new BlockSpec(1, 12, 3)));
        SizeClass e5 = new SizeClass(5, 18, 18, 16, 16,
                new DialogHolder(14,
                        new BlockSpec(1, 18, 3)));
        SizeClass e6 = new SizeClass(6, 20, 20, 18, 18,
                new DialogHolder(18,
                        new BlockSpec(1, 22, 3)));
        SizeClass e7 = new SizeClass(7, 22, 22, 20, 20,
                new DialogHolder(20,
                        new BlockSpec(1, 30, 3)));
        SizeClass e8 = new SizeClass(8, 24, 24, 22, 22,
                new DialogHolder(24,
                        new BlockSpec(1, 36, 3)));
        SizeClass e9 = new SizeClass(9, 26, 26, 24, 24,
                new DialogHolder(28,
                        new BlockSpec(1, 44, 3)));
        SizeClass e10 = new SizeClass(10, 32, 32, 14, 14,
                new DialogHolder(36,
                        new BlockSpec(1, 62, 3)));
        SizeClass e11 = new SizeClass(11, 36, 36, 16, 16,
                new DialogHolder(42,
                        new BlockSpec(1, 86, 3)));
        SizeClass e12 = new SizeClass(12, 40, 40, 18, 18,
                new DialogHolder(48,
                        new BlockSpec(1, 114, 3)));
        SizeClass e13 = new SizeClass(13, 44, 44, 20, 20,
                new DialogHolder(56,
                        new BlockSpec(1, 144, 3)));
        SizeClass e14 = new SizeClass(14, 48, 48, 22, 22,
                new DialogHolder(68,
                        new BlockSpec(1, 174, 3)));
        SizeClass e15 = new SizeClass(15, 52, 52, 24, 24,
                new DialogHolder(42,
                        new BlockSpec(2, 102, 3)));
        SizeClass e16 = new SizeClass(16, 64, 64, 14, 14,
                new DialogHolder(56,
                        new BlockSpec(2, 140, 3)));
        SizeClass e17 = new SizeClass(17, 72, 72, 16, 16,
                new DialogHolder(36,
                        new BlockSpec(4, 92, 3)));
        SizeClass e18 = new SizeClass(18, 80, 80, 18, 18,
                new DialogHolder(48,
                        new BlockSpec(4, 114, 3)));
        SizeClass e19 = new SizeClass(19, 88, 88, 20, 20,
                new DialogHolder(56,
                        new BlockSpec(4, 144, 3)));
        SizeClass e20 = new SizeClass(20, 96, 96, 22, 22,
                new DialogHolder(68,
                        new BlockSpec(4, 174, 3)));
        SizeClass e21 = new SizeClass(21, 104, 104, 24, 24,
                new DialogHolder(56,
                        new BlockSpec(6, 136, 3)));
        SizeClass e22 = new SizeClass(22, 120, 120, 18, 18,
                new DialogHolder(68,
                        new BlockSpec(6, 175, 3)));
        SizeClass e23 = new SizeClass(23, 132, 132, 20, 20,
                new DialogHolder(62,
                        new BlockSpec(8, 163, 3)));
        // Two block groups: the layout is filled in field by field
        BlockSpec[] blocks24 = {
                new BlockSpec(8, 156, 3),
                new BlockSpec(2, 155, 3)};
        // Built empty and filled in before the SizeClass constructor runs, because that
        // constructor reads flags and data at once; with flags 62, a group of count 2 and length
        // 155 adds 2 * (62 + 155) = 434 bytes.
        DialogHolder layout24 = new DialogHolder(0);
        layout24.flags = 62;
        layout24.data = blocks24;
        SizeClass e24 = new SizeClass(24, 144, 144, 22, 22, layout24);
        SizeClass e25 = new SizeClass(25, 8, 18, 6, 16,
                new DialogHolder(7,
                        new BlockSpec(1, 5, 3)));
        SizeClass e26 = new SizeClass(26, 8, 32, 6, 14,
                new DialogHolder(11,
                        new BlockSpec(1, 10, 3)));
        SizeClass e27 = new SizeClass(27, 12, 26, 10, 24,
                new DialogHolder(14,
                        new BlockSpec(1, 16, 3)));
        SizeClass e28 = new SizeClass(28, 12, 36, 10, 16,
                new DialogHolder(18,
                        new BlockSpec(1, 22, 3)));
        SizeClass e29 = new SizeClass(29, 16, 36, 14, 16,
                new DialogHolder(24,
                        new BlockSpec(1, 32, 3)));
        SizeClass e30 = new SizeClass(30, 16, 48, 14, 22,
                new DialogHolder(28,
                        new BlockSpec(1, 49, 3)));

        // Listed in level order, so TABLE[level - 1] is that level's entry.
        TABLE = new SizeClass[]{
                e1, e2, e3, e4, e5, e6, e7, e8, e9, e10,
                e11, e12, e13, e14, e15, e16, e17, e18, e19, e20,
                e21, e22, e23, e24, e25, e26, e27, e28, e29, e30
        };
    }

    public SizeClass(int level, int width, int height, int insetX, int insetY, DialogHolder layout) {
        this.level = level;
        this.width = width;
        this.height = height;
        this.insetX = insetX;
        this.insetY = insetY;
        this.layout = layout;
        // Sum over the groups of count * (length + flags)
        int total = 0;
        // layout.data must hold a BlockSpec[]: anything else fails the cast, and a null layout or
        // null data throws NullPointerException.
        for (BlockSpec b : ((BlockSpec[]) layout.data)) {
            // Each group adds count blocks of length plus flags bytes; for flags 14 and a group of
            // count 1 and length 18 that is 1 * (14 + 18) = 32.
            total += b.count * (layout.flags + b.length);
        }
        this.byteCount = total;
    }

    @Override
    public final String toString() {
        // Returns just the level number, so level 12 prints as "12".
        return String.valueOf(this.level);
    }
}

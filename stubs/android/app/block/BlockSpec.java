package app.block;

/**
 * Stand-in for zxing's datamatrix Version.ECB (a block count and a block length), used by the
 * library copy app.table.SizeClass.
 */
public final class BlockSpec {
    public final int count;
    public final int length;
    public final int extra;

    public BlockSpec(int count, int length, int extra) {
        this.count = count;
        this.length = length;
        this.extra = extra;
    }
}

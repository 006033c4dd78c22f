/*
 * Pairs an int index with a byte array, stored without copying.
 */
package app.table;

public final class RawBlock {
    public final int index;
    public final byte[] data;

    public RawBlock(int i, byte[] bytes) {
        this.index = i;
        this.data = bytes;
    }
}

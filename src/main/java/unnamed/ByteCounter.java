/*
 * OutputStream that keeps none of the data and only adds the number of bytes written to the public
 * count. The mode set in the constructor picks a switch branch in each write. Every branch counts
 * the same way, so mode does not change the result. The three-argument write checks its range
 * first and throws IndexOutOfBoundsException before count changes.
 */
package unnamed;

import java.io.OutputStream;

public final class ByteCounter extends OutputStream {
    /**
     * A long total, updated without synchronization, so concurrent writers can lose increments.
     */
    public long count;

    public final void write(final byte[] b) {
        switch(mode) {
            // The whole array is counted; a null array throws NullPointerException at b.length.
            case 0: count += b.length;
                return;

            case 1: count += b.length; return;

            default:
                final int length = b.length;
                count += length;
                return;
        }
    }

    public final void write(final int b) {
        switch(mode) {
            case 0: ++count; return; // it counts 1 byte

            case 1: ++count; return;

            default: ++count; // Single byte write
        }
    }

    public final int mode;

    public ByteCounter(final int mode) {
        super();
        this.mode = mode;
    }

    public final void write(final byte[] b, final int off, final int len) {
        switch(mode) {
            case 0:
                final int lengthBefore0 = b.length;
                // The off + len < 0 test catches int overflow: off 10 with len Integer.MAX_VALUE
                // wraps negative and would otherwise pass the length check.
                if(off < 0 || off > lengthBefore0 || len < 0 || off + len > lengthBefore0 || off + len < 0) {
                    throw new IndexOutOfBoundsException();
                }

                count += len;
                return;

            case 1:
                final int lengthBefore1 = b.length;
                if(off < 0 || off > lengthBefore1 || len < 0 || off + len > lengthBefore1 || off + len < 0) {
                    throw new IndexOutOfBoundsException();
                }

                count += len;
                return;

            default:
                final int length = b.length;
                if(off < 0 || off > length || len < 0 || off + len > length || off + len < 0) {
                    throw new IndexOutOfBoundsException();
                }

                count += len;
        }
    }
}

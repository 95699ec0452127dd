/*
 * Base for the pieces of an encoded bit stream: each segment links to a parent, and write appends
 * its bits to a BitWriter, reading from data where needed; EMPTY is a zero-length raw segment with
 * no parent.
 */
package app.barcode.encoder;

import bits.BitWriter;

public abstract class Segment {

    public static final RawBitsSegment EMPTY = new RawBitsSegment(null, 0, 0);
    public final Segment parent;

    public Segment(Segment parent) {
        this.parent = parent;
    }

    public abstract void write(BitWriter bits, byte[] data);
}

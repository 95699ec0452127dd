/*
 * Holds a literal value in start and a bit count in length; write appends that value with that
 * many bits and ignores data.
 */
package app.barcode.encoder;

import bits.BitWriter;

public final class RawBitsSegment extends Segment {

    public final short start;
    public final short length;

    public RawBitsSegment(Segment parent, int start, int length) {
        super(parent);
        this.start = (short) start;
        this.length = (short) length;
    }

    @Override
    public void write(BitWriter bits, byte[] data) {
        bits.appendBits(start, length);
    }

    @Override
    public String toString() {
        // a leading one keeps the zeros of the value, then is cut off
        int value = (1 << length) | 1 << length | start & ((1 << length) - 1);
        return '<' + Integer.toBinaryString(value).substring(1) + '>';
    }

}

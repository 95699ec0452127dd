/*
 * Writes a run of bytes, picked from a shared data array by start offset and count, into a bit
 * stream, each run led by a header of the 5-bit value 31 and a length field.
 */
package app.barcode.encoder;

import bits.BitWriter;

public final class ByteSegment extends Segment {

    public final short start;
    public final short length;

    public ByteSegment(Segment parent, int start, int length) {
        super(parent);
        this.start = (short) start;
        this.length = (short) length;
    }

    @Override
    public void write(BitWriter bits, byte[] data) {
        // Example: length 40 writes 31 and 31 in 5 bits each, bytes 0 to 30, then 31 and 9 before
        // bytes 31 to 39; length 70 writes 31 and 39 (16 bits) once, with no second header.
        for (int i = 0; i < length; i++) {
            // header before the first byte, repeated after 31 bytes for runs of up to 62
            if (i == 0 || (i == 31 && length <= 62)) {
                bits.appendBits(31, 5);
                if (length > 62) {
                    bits.appendBits(length - 31, 16);
                } else if (i == 0) {
                    // length <= 62
                    int numLetters = Math.min(length, 31);
                    bits.appendBits(numLetters, 5);
                } else {
                    // length <= 62
                    bits.appendBits(length - 31, 5);
                }
            }
            bits.appendBits(data[start + i], 8);
        }
    }

    @Override
    public String toString() {
        // Prints the inclusive byte range, so start 5 and length 3 give <5::7>.
        return "<" + start + "::" + (start + length - 1) + '>';
    }

}

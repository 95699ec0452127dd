/*
 * Base class of the markup tokens. Each subclass sets state to a kind code in its constructor, and
 * the is checks compare against it: 1 doctype, 2 start tag, 3 end tag, 4 comment, 5 character, 6
 * end of input. reset returns a token to its empty state so it can be reused. type only changes
 * toString: type 3 prints state as four characters, and any other type uses Object's form.
 */
package markup.token;

import j1.c_2;

import t7.n_2;

public abstract class Token {
    /**
     * Set once at construction and read only by toString.
     */
    public final int type;
    /**
     * Kind code checked by isComment, isDoctype, isEof, isEndTag and isStartTag.
     */
    public int state;

    /**
     * Empties the builder in place, so final builder fields keep the same object; null is ignored.
     */
    public static void clearBuilder(final StringBuilder sb) {
        if (sb != null) {
            sb.delete(0, sb.length());
        }
    }

    /**
     * Returns bits 24 to 31 as 0 to 255; the mask removes sign extension from >>, so 0x80000000
     * gives 128, not -128.
     */
    public static int highByte(final int marker) {
        return marker >> 24 & 0xff;
    }

    /**
     * Each byte, from high to low, becomes one char in the range 0 to 255, so 0x41424344 yields
     * "ABCD".
     */
    public static String bytesToString(final int intValue) {
        return "" + (char) (intValue >> 24 & 0xff) +
                (char) (intValue >> 16 & 0xff) +
                (char) (intValue >> 8 & 0xff) +
                (char) (intValue & 0xff);
    }

    public boolean isComment() {
        return this.state == 4;
    }

    public boolean isDoctype() {
        return this.state == 1;
    }

    public boolean isEof() {
        return this.state == 6;
    }

    public boolean isEndTag() {
        return this.state == 3;
    }

    public boolean isStartTag() {
        return this.state == 2;
    }

    /**
     * True only when every bit of flagMask is set in state, and a zero mask always matches. State
     * 6 matches mask 2 or 4 but not mask 1.
     */
    public boolean hasFlags(final int flagMask) {
        return (this.state & flagMask) == flagMask;
    }

    public Token(final int type) {
        this.type = type;
    }

    public Token(final int state, final int type) {
        this.type = type;
        this.state = state;
    }

    public abstract void readFrom(c_2 context);

    public abstract void writeTo(c_2 context);

    public abstract int getStart();

    public abstract int getEnd();

    public abstract int getLength();

    public abstract int getCount();

    public abstract int getPosition();

    public abstract void readHeader(c_2 context);

    public abstract void writeHeader(c_2 context);

    public abstract void skipData(c_2 context);

    public abstract n_2 parseValue(c_2 context);

    public abstract Token reset();

    @Override
    public String toString() {
        // Type 3 renders the state as four characters.
        switch (type) {
            case 3:
                return bytesToString(this.state);
            default:
                return super.toString();
        }
    }
}

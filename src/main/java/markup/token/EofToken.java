/*
 * A stateless end-of-input marker with kind code 6. reset returns it unchanged, and it prints as
 * an empty string.
 */
package markup.token;

public final class EofToken extends Token {
    public EofToken() {
        super(0);
        state = 6;
    }

    @Override
    public final Token reset() {
        return this;
    }

    @Override
    public final String toString() {
        return "";
    }
}

/*
 * Holds a run of text in data under kind code 5. toString returns that text unchanged, which is
 * null after reset.
 */
package markup.token;

public class CharacterToken extends Token {
    public String data;

    public CharacterToken() {
        super(0);
        state = 5;
    }

    @Override
    public final Token reset() {
        data = null;
        return this;
    }

    @Override
    public String toString() {
        return data;
    }
}

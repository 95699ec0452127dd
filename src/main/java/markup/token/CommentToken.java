/*
 * Collects comment text under kind code 4. The first string chunk is held in pendingData without
 * copying and moves into buffer only when more text follows. reset clears both, so the token can
 * be reused.
 */
package markup.token;

import util.text.StringBuilders;

public final class CommentToken extends Token {
    public final StringBuilder buffer = new StringBuilder();
    public String pendingData = null;
    public boolean hasData = false;

    public CommentToken() {
        super(0);
        state = 4;
    }

    @Override
    public final Token reset() {
        clearBuilder(this.buffer);
        pendingData = null;
        hasData = false;
        return this;
    }

    @Override
    public final String toString() {
        // While pendingData is set the buffer is empty, so using only one of them loses no text.
        String pending = this.pendingData;
        return StringBuilders.appendAndBuild(pending == null ? this.buffer.toString() : pending, "-->", new StringBuilder("<!--"));
    }

    public final void appendChar(final char c) {
        // The held chunk is flushed first so it stays ahead of new input: pendingData "ab"
        // followed by 'c' gives buffer "abc".
        if (this.pendingData != null) {
            this.buffer.append(this.pendingData);
            this.pendingData = null;
        }
        this.buffer.append(c);
    }

    public final void appendString(final String text) {
        if (this.pendingData != null) {
            this.buffer.append(this.pendingData);
            this.pendingData = null;
        }
        // The first chunk is kept as a string until more text arrives.
        if (this.buffer.length() == 0) {
            this.pendingData = text;
        } else {
            this.buffer.append(text);
        }
    }
}

/*
 * Accumulates a doctype's name and its public and system identifiers under kind code 1, along with
 * pubSysKey and forceQuirks. reset empties the final builders in place rather than replacing them.
 */
package markup.token;

public final class DoctypeToken extends Token {
    public final StringBuilder name = new StringBuilder();
    public String pubSysKey = null;
    public final StringBuilder publicId = new StringBuilder();
    public final StringBuilder systemId = new StringBuilder();
    public boolean forceQuirks = false;

    public DoctypeToken() {
        super(0);
        state = 1;
    }

    @Override
    public final Token reset() {
        clearBuilder(this.name);
        pubSysKey = null;
        clearBuilder(this.publicId);
        clearBuilder(this.systemId);
        this.forceQuirks = false;
        return this;
    }
}

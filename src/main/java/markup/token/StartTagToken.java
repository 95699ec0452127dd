/*
 * A start tag under kind code 2; reset goes through resetTag. toString prints <name>, or <name
 * attrs> when attributes has entries, using the attribute set's own toString.
 */
package markup.token;

import util.text.StringBuilders;

public final class StartTagToken extends TagToken {
    public StartTagToken() {
        state = 2;
    }

    @Override
    public final TagToken resetTag() {
        super.resetTag();
        attributes = null;
        return this;
    }

    @Override
    public final Token reset() {
        return this.resetTag();
    }

    @Override
    public final String toString() {
        // An attribute set that exists but has X of 0 prints like no attributes, giving "<br>"
        // rather than "<br >".
        if (hasAttributes() && attributes.X > 0) {
            StringBuilder sb = new StringBuilder("<");
            String name = tagName;
            if (name == null) {
                name = "[unset]";
            }
            return sb.append(name).append(" ").append(attributes.toString()).append(">").toString();
        }
        String name = tagName;
        if (name == null) {
            name = "[unset]";
        }
        return StringBuilders.appendAndBuild(name, ">", new StringBuilder("<"));
    }
}

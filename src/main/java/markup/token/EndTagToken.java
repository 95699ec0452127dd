/*
 * An end tag under kind code 3. toString prints </name> and uses [unset] when no name was set, so
 * tagName "p" gives </p>.
 */
package markup.token;

import util.text.StringBuilders;

public final class EndTagToken extends TagToken {
    public EndTagToken() {
        state = 3;
    }

    @Override
    public final String toString() {
        String name = tagName;
        if (name == null) {
            name = "[unset]";
        }
        return StringBuilders.appendAndBuild(name, ">", new StringBuilder("</"));
    }
}

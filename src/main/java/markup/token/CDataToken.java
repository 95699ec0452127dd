/*
 * A character token that prints its data wrapped in <![CDATA[ and ]]>. It inherits reset and kind
 * code 5.
 */
package markup.token;

import util.text.StringBuilders;

public final class CDataToken extends CharacterToken {

    @Override
    public final String toString() {
        return StringBuilders.appendAndBuild(data, "]]>", new StringBuilder("<![CDATA["));
    }
}

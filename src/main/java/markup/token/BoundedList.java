/*
 * An ArrayList with a size cap. The only constructor sets maxSize to 0, so canAdd always returns
 * false.
 */
package markup.token;

import java.util.ArrayList;

public final class BoundedList extends ArrayList {
    public final int maxSize;

    public BoundedList() {
        super(0);
        this.maxSize = 0;
    }

    public final boolean canAdd() {
        return size() < maxSize;
    }
}

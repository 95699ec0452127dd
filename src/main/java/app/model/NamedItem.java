/*
 * Abstract base for items with a fixed name and active flag, plus a settable owner and update
 * time; toString returns the name and subclasses define getDuration.
 */
package app.model;

public abstract class NamedItem
{
    public final String name;
    public final boolean active;
    public ItemOwner owner;
    public long lastUpdated;

    public NamedItem(String name, boolean active)
    {
        this.name = name;
        this.active = active;

        this.lastUpdated = -1;
    }

    @Override public final String toString()
    {
        return this.name;
    }

    public abstract long getDuration();
}

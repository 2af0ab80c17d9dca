/*
 * Mutable holder of seven int and boolean fields, compared and hashed field by field.
 */
package unnamed;

public final class StateSnapshot {

    public int count;
    public boolean visible;
    public boolean active;
    public int priority;
    public int retries;
    public int timeout;
    public int maxSize;


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Only objects of exactly this class can be equal, so subclasses never match.
        if (other == null || getClass() != other.getClass()) return false;
        StateSnapshot that = (StateSnapshot) other;
        return this.active == that.active
                && this.count == that.count
                && this.visible == that.visible
                && this.priority == that.priority
                && this.retries == that.retries
                && this.timeout == that.timeout
                && this.maxSize == that.maxSize;
    }

    @Override
    public int hashCode() {
        // The hash starts from active and folds in the other six fields with multiplier 31,
        // covering the same fields as equals. For example, active true and everything else zero
        // gives 31^6 = 887503681. Changing a field after insertion into a hash set breaks lookup.
        int hash = active ? 1 : 0;
        hash = 31 * hash + count;
        hash = 31 * hash + (visible ? 1 : 0);
        hash = 31 * hash + priority;
        hash = 31 * hash + retries;
        hash = 31 * hash + timeout;
        hash = 31 * hash + maxSize;
        return hash;
    }
}

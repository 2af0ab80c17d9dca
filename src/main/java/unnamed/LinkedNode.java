/*
 * Plain holder for two links, a flag, a count and a time.
 */
package unnamed;

public final class LinkedNode {
    public LinkedEntry next;
    public LinkedEntry prev;
    public boolean flagged = false;
    public int count = 0;
    public long timeMillis = 0;
}

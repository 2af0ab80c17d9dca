/*
 * Holds Owner.merge's state between suspensions: the fields keep its locals, and invokeSuspend
 * stores the resumed result and re-enters merge with this same object.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MergeContinuation extends InterceptedContinuation {
    public Entry entry;
    public Entry2 entry2;
    public Iterator iterator;
    public Object result;
    public final Owner this$0;
    public Map map;
    public Map map2;
    public Object item;
    public int label;

    public MergeContinuation(Owner owner, InterceptedContinuation interceptedContinuation) {
        super(interceptedContinuation);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and keeps the low bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.merge(this);
    }
}

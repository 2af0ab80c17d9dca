/*
 * Appends each keyed node passed to invoke into a shared array, using a shared counter as the next
 * free index, so repeated calls fill the array in call order.
 */
package unnamed;

public final class ArrayFillAction implements SuspendBiFunction {
    public final Node[] $result;
    public final Counter $count;

    public ArrayFillAction(Node[] nodeArr, Counter counter) {
        this.$result = nodeArr;
        this.$count = counter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = (Unit) obj;
        Node.KeyedNode keyedNode = (Node.KeyedNode) obj2;
        // Calling getClass() on each argument throws NullPointerException when it is null.
        unit.getClass();
        keyedNode.getClass();
        Node[] nodeArr = this.$result;
        Counter counter = this.$count;
        // The counter is read, then bumped, so the node goes to slot i and the next call writes i
        // + 1; more calls than slots throw ArrayIndexOutOfBoundsException.
        int i = counter.value;
        counter.value = i + 1;
        nodeArr[i] = keyedNode;
        return Unit.INSTANCE;
    }
}

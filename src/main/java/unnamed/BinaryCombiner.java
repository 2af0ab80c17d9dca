/*
 * Interface that joins Combiner and Reducer and adds a two-operand combine returning an
 * AbstractType.
 */
package unnamed;

public interface BinaryCombiner extends Combiner, Reducer {
    AbstractType combine(Operand left, Operand right);
}

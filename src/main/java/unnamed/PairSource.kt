/*
 * Supplies two PairValue parts through component1 and component2.
 */
package unnamed

interface PairSource{
  fun component1():PairValue
  fun component2():PairValue
}

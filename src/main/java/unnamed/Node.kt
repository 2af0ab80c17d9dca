/*
 * Interface whose lookup maps a NodeKey to a KeyedNode or null; KeyedNode also exposes its own
 * key.
 */
package unnamed

/**
 * A key-value indexable collection.
 */
interface Node
{
  fun keyed(key:NodeKey<*>): Node
  fun next(next:Node):Node
  fun lookup(key:NodeKey<*>):KeyedNode?
  fun fold(initial:Any?, action:TwoArgFunction):Any?

  interface NodeKey<out E:KeyedNode>

  interface KeyedNode:Node
  {
    val key:NodeKey<*>
  }
}

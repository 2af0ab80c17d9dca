/*
 * Node type whose nested ChildNode is itself a subtype of Node2.
 */
package unnamed

interface Node2 {
    interface ChildNode : Node2
}

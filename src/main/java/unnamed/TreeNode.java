/*
 * Generic interface with type parameter N that declares no members.
 */
package unnamed;

@Experimental
@NonNullByDefault
public interface TreeNode<N>
{

}

/*
 * Holds a two-entry array of int attribute ids as a shared constant.
 */
package unnamed;

public abstract class AttrIds {
	public static final int[] ATTR_IDS = new int[]{2130968579, 2130968580};
}

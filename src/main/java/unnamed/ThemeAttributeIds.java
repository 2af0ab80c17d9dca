/*
 * Shared constant array of six attribute ids, in ascending order.
 */
package unnamed;

public abstract class ThemeAttributeIds {
    public static final int[] ATTRIBUTE_IDS = new int[] { 2130968912, 2130968916, 2130968917, 2130968918, 2130968919, 2130968924 };
}

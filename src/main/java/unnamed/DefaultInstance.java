/*
 * Holds one shared instance in INSTANCE; the class declares nothing else.
 */
package unnamed;

public final class DefaultInstance {
   public static final DefaultInstance INSTANCE = new DefaultInstance();

}

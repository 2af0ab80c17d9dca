/*
 * Deprecated callback interface that receives one int value through onChanged.
 */
package unnamed;

@Deprecated
public interface ChangeListener2 {
   void onChanged(int value);
}

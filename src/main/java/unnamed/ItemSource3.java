/*
 * Contract for supplying a list of items and building a view from a Context.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public interface ItemSource3<T> {
    List getItems();
    
    Object generateView(Context context);
}

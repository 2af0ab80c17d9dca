/*
 * Static helpers for collections: removing a collection's elements from an ElementBag, building a
 * text key for a list of cart items, and summing the hash codes in a set.
 */
package unnamed;

import android.os.UserManager;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public abstract class CollectionUtil
{
    public static UserManager userManager;
    public static volatile boolean initialized;

    public static boolean removeAllFrom(final ElementBag bag, final Collection collection) {
        // A null collection fails here with a NullPointerException before the bag is touched.
        collection.getClass();
        Collection elements = collection;
        if (collection instanceof ElementSetSource) {
            elements = ((ElementSetSource) collection).elementSet();
        }
        // When the argument is a Set larger than the bag, it walks the bag and tests each element
        // against the set. Otherwise it calls bag.remove once per argument element. Either way the
        // result is true if any removal happened.
        if (elements instanceof Set && elements.size() > bag.size()) {
            final Iterator iterator = bag.iterator();
            boolean b = false;
            while (iterator.hasNext()) {
                if (elements.contains(iterator.next())) {
                    iterator.remove();
                    b = true;
                }
            }
            return b;
        }
        final Iterator<Object> iterator2 = elements.iterator();
        boolean b2 = false;
        while (iterator2.hasNext()) {
            b2 |= bag.remove(iterator2.next());
        }
        return b2;
    }

    public static String buildItemKey(final ArrayList list) {
        final StringBuilder sb = new StringBuilder();
        // Items are joined with "|", for example two items give "i:A,p:10,q:1|i:B,p:5,q:2". Ids
        // are URL-encoded, so a "|" or "," inside an id is escaped and cannot be mistaken for a
        // separator. An empty list gives "".
        for (int size = list.size(), i = 0; i < size; ++i) {
            if (i != 0) {
                sb.append("|");
            }
            final CartItem item = (CartItem) list.get(i);
            sb.append("i:" + URLEncoder.encode(item.getItemId(), Charsets.DEFAULT_CHARSET) + ",p:" + item.getPrice() + ",q:" + item.getQuantity());
        }
        return sb.toString();
    }

    public static int sumHashCodes(final Set set) {
        int n = 0;
        final Iterator<Object> iterator = set.iterator();
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            // Null elements count as 0, and int overflow simply wraps, giving the sum that
            // Set.hashCode defines.
            n += ((next != null) ? next.hashCode() : 0);
        }
        return n;
    }
}

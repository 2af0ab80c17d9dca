/*
 * Names a List whose elements are Strings, adding no methods of its own.
 */
package unnamed;

import java.util.List;

public interface StringList2 extends List<String> {
}

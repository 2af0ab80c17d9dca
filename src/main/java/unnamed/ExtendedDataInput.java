/*
 * Extends DataInput with no members of its own and carries the ApiMarker annotation.
 */
package unnamed;

import java.io.DataInput;

@ApiMarker
public interface ExtendedDataInput extends DataInput {
}

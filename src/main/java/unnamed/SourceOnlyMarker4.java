/*
 * Member-less annotation kept only in source, so compiled classes do not carry it.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value = RetentionPolicy.SOURCE)
public @interface SourceOnlyMarker4 {
}

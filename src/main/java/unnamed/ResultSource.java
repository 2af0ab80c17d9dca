/*
 * Contract for a source that fetches query results, reports whether it is available, and resets.
 */
package unnamed;

import java.util.ArrayList;

interface ResultSource {
    ArrayList fetch(ResultQuery query) throws StatusException;

    boolean isAvailable() throws StatusException;

    void reset();
}

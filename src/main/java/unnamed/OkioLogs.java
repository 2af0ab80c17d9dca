/*
 * Holds one shared java.util.logging Logger obtained under the name okio.Okio.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class OkioLogs {
   public static final Logger LOGGER = Logger.getLogger("okio.Okio");
}

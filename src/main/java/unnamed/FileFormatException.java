/*
 * A checked IOException whose message states why a file's format was rejected.
 */
package unnamed;

import java.io.IOException;

public class FileFormatException extends IOException {
  private static final long serialVersionUID = -1616151763072450476L;

  public FileFormatException(String reason) {
    super(reason);
  }
}
